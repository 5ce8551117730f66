// 替身：代替 com.baidu.location.Address（百度定位结果里的地址）。只含本项目调用的成员：城市。
package com.baidu.location;

public final class Address {

    public final String city;

    private Address(Builder builder) {
        this.city = builder.city;
    }

    public static class Builder {
        private String city;

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
