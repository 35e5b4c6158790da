// Stand-in for the push SDK's ShowTarget (com.nip): the device dimensions a pushed message is aimed at (null = any).
package com.nip.opa.response;

public class ShowTarget {
    private Dimension token;
    private ComparableDimension deviceId;
    private Dimension packageName;
    private Dimension alias;
    private Dimension model;
    private Dimension language;
    private Dimension manufacturer;
    private Dimension locale;
    private Dimension appId;
    private ComparableDimension sdkVersion;
    private Dimension aliasPart1;
    private Dimension aliasPart2;
    private ComparableDimension aliasPart3;
    private Dimension localePart1;
    private Dimension localePart2;
    private ComparableDimension localePart3;
    private Dimension pushEnabled;
    private ComparableDimension packageName2;
    private ComparableDimension errorInfo;

    public Dimension getToken() {
        return token;
    }

    public ComparableDimension getDeviceId() {
        return deviceId;
    }

    public Dimension getPackageName() {
        return packageName;
    }

    public Dimension getAlias() {
        return alias;
    }

    public Dimension getModel() {
        return model;
    }

    public Dimension getLanguage() {
        return language;
    }

    public Dimension getManufacturer() {
        return manufacturer;
    }

    public Dimension getLocale() {
        return locale;
    }

    public Dimension getAppId() {
        return appId;
    }

    public ComparableDimension getSdkVersion() {
        return sdkVersion;
    }

    public Dimension getAliasPart1() {
        return aliasPart1;
    }

    public Dimension getAliasPart2() {
        return aliasPart2;
    }

    public ComparableDimension getAliasPart3() {
        return aliasPart3;
    }

    public Dimension getLocalePart1() {
        return localePart1;
    }

    public Dimension getLocalePart2() {
        return localePart2;
    }

    public ComparableDimension getLocalePart3() {
        return localePart3;
    }

    public Dimension getPushEnabled() {
        return pushEnabled;
    }

    public ComparableDimension getPackageName2() {
        return packageName2;
    }

    public ComparableDimension getErrorInfo() {
        return errorInfo;
    }
}
