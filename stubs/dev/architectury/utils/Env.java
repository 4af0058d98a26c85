// Stand-in for Architectury's Env: which side runs.
package dev.architectury.utils;

public enum Env { CLIENT, SERVER }
