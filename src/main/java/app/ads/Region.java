package app.ads;

/** The countries the region lists name: locale, ISO country code and mobile country codes. */
public enum Region implements RegionInfo {
    United_States("en_US", "US", "310", "311", "312", "313", "314", "315", "316"),
    German("de_DE", "DE", "262"),
    Netherlands("nl_NL", "NL", "204"),
    Belgium("nl_BE", "BE", "206"),
    Luxembourg("fr_LU", "LU", "270"),
    France("fr_FR", "FR", "208"),
    Italy("it_IT", "IT", "222"),
    Denmark("da_DK", "DK", "238"),
    United_Kingdom("en_GB", "GB", "234", "235"),
    Ireland("en_IE", "IE", "272"),
    Greece("el_GR", "GR", "202"),
    Spain("es_ES", "ES", "214"),
    Portugal("pt_PT", "PT", "268"),
    Sweden("sv_SE", "SE", "240"),
    Finland("fi_FI", "FI", "244"),
    Austria("de_AT", "AT", "232"),
    Cyprus("el_CY", "CY", "280"),
    Estonia("et_EE", "EE", "248"),
    Latvia("lv_LV", "LV", "247"),
    Lithuania("lt_LT", "LT", "246"),
    Poland("pl_PL", "PL", "260"),
    Czech_Republic("cs_CZ", "CZ", "230"),
    Slovakia("sk_SK", "SK", "231"),
    Slovenia("sl_SI", "SI", "293"),
    Hungary("hu_HU", "HU", "216"),
    Malta("mt_MT", "MT", "278"),
    Romania("ro_RO", "RO", "226"),
    Bulgaria("bg_BG", "BG", "284"),
    Croatia("hr_HR", "HR", "219"),
    Iceland("is_IS", "IS", "274"),
    Liechtenstein("de_LI", "LI", "295"),
    Norway("nb_NO", "NO", "242"),
    Switzerland("de_CH", "CH", "228");

    private final String locale;
    private final String countryCode;
    private final String[] countryMcc;

    Region(String locale, String countryCode, String... countryMcc) {
        this.locale = locale;
        this.countryCode = countryCode;
        this.countryMcc = countryMcc;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String[] getCountryMcc() {
        return countryMcc.clone();
    }
}
