/*
 * Reports the current platform target, which this code always returns as the fixed string
 * "neoforge".
 */
package architectury_inject_furnacedistributor_common_7a9b3489c0e94382afb63182a7ba2d1e_f9d35bfc72d9d7e1f9aa5e367fae515e2fe7d5d5a369dbbe210b61aabc071bfbfurnacedistributorcommon400devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
