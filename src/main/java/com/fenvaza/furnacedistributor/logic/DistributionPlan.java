package com.fenvaza.furnacedistributor.logic;

/** Splits an amount over targets within their capacities. */
public final class DistributionPlan {
    /**
     * Even spreads as evenly as the capacities allow, earlier targets taking the remainder (64 over
     * three gives 22/21/21); otherwise targets fill in order. What finds no room is left out.
     */
    public static int[] allocate(int amount, int[] capacities, boolean even) {
        var shares = new int[capacities.length];
        int left = amount;
        while (left > 0) {
            int open = 0;
            for (int i = 0; i < shares.length; i++) if (shares[i] < capacities[i]) open++;
            if (open == 0) break;
            int part = even ? Math.max(1, left / open) : left;
            for (int i = 0; i < shares.length && left > 0; i++) {
                int share = Math.min(part, Math.min(left, capacities[i] - shares[i]));
                if (share <= 0) continue;
                shares[i] += share;
                left -= share;
            }
        }
        return shares;
    }

    private DistributionPlan() {}
}
