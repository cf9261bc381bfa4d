// Stand-in for the Baidu car-navigation route node.
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode {
    final double latitude;
    final double longitude;

    private BNRoutePlanNode(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The SDK builder also takes a name and coordinate type; this one does not.
     */
    public static class Builder {
        private double latitude = Double.NaN;
        private double longitude = Double.NaN;

        public Builder latitude(double latitude) { this.latitude = latitude; return this; }

        public Builder longitude(double longitude) { this.longitude = longitude; return this; }

        public BNRoutePlanNode build() { return new BNRoutePlanNode(latitude, longitude); }
    }
}
