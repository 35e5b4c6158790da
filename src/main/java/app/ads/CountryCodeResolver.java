/*
 * Decides whether the device should be treated as being in the United States. isUsRegion reads the
 * SIM's MCC string through SimCountryReader, and lookupCountry turns it into a two-letter country
 * code by parsing it as an integer and looking it up in the table from buildMccCountryMap. The
 * resulting code is compared with "US". When no code comes back, because the MCC is missing,
 * unparsable or unlisted, the answer falls back to comparing the system locale with Locale.US.
 * Apart from its single instance the class keeps no state, and the table is rebuilt on every
 * lookup.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/** 根据MCC判断国家/地区
 *
 */
public final class CountryCodeResolver {

    /**
     * Single shared instance, needed because the static isUsRegion must reach the private instance
     * method lookupCountry and the constructor is private.
     */
    public static final CountryCodeResolver instance = new CountryCodeResolver();

    private CountryCodeResolver() {}

    /**
     * Returns true for a listed US MCC and false for any other listed MCC; otherwise the locale
     * decides. For example "311" maps to "US" and gives true whatever the locale, and "234" maps
     * to "GB" and gives false. "999" has no entry, so a device with locale en_US gives true.
     */
    public static final boolean isUsRegion() {
        String mcc = SimCountryReader.INSTANCE.getMcc((Context)AppHolder.INSTANCE.getApp());
        // A missing MCC becomes an empty string. Parsing "" then fails inside lookupCountry, so
        // the locale fallback decides.
        if (mcc == null) {
            mcc = "";
        }

        String countryCode = instance.lookupCountry(mcc);
        // TextUtils.isEmpty treats both null (MCC not in the table) and "" (parse failed) as
        // empty. Locale equality compares language, country and variant together, so only en_US
        // matches; a locale such as es_US gives false in the fallback.
        boolean isUs = TextUtils.isEmpty(countryCode) ? Intrinsics.areEqual(UnitConverter.getSystemLocale(), Locale.US) : Intrinsics.areEqual((Object) "US", (Object)countryCode);
        return isUs;
    }

    /**
     * Returns the mapped code, null when the parsed number has no entry, or "" when the string is
     * not a valid integer.
     */
    private final String lookupCountry(String str) {
        String result = "";
        try {
            Map<Integer, String> map = buildMccCountryMap();
            // Integer.valueOf accepts leading zeros and a sign, so "0310" still finds 310. An
            // empty string, whitespace or letters throw NumberFormatException, which the empty
            // catch swallows, leaving result as "".
            result = map.get(Integer.valueOf(str));
        } catch (Exception e) { }
        return result;
    }


    /**
     * Builds a fresh raw HashMap on each call, keyed by three-digit mobile country codes with
     * two-letter country codes as values. Several codes share one country, so looking up a code
     * from a country is not one-to-one.
     */
    private Map<Integer, String> buildMccCountryMap() {
        HashMap map = new HashMap();
        map.put(202, "GR");
        map.put(204, "NL");
        map.put(206, "BE");
        map.put(208, "FR");
        map.put(212, "MC");
        map.put(213, "AD");
        map.put(214, "ES");
        map.put(216, "HU");
        map.put(218, "BA");
        map.put(219, "HR");
        map.put(220, "RS");
        map.put(222, "IT");
        map.put(225, "VA");
        map.put(226, "RO");
        map.put(228, "CH");
        map.put(230, "CZ");
        map.put(231, "SK");
        map.put(232, "AT");
        // Both 234 and 235 give GB.
        map.put(234, "GB");
        map.put(235, "GB");
        map.put(238, "DK");
        map.put(240, "SE");
        map.put(242, "NO");
        map.put(244, "FI");
        map.put(246, "LT");
        map.put(247, "LV");
        map.put(248, "EE");
        map.put(250, "RU");
        map.put(255, "UA");
        map.put(257, "BY");
        map.put(259, "MD");
        map.put(260, "PL");
        map.put(262, "DE");
        map.put(266, "GI");
        map.put(268, "PT");
        map.put(270, "LU");
        map.put(272, "IE");
        map.put(274, "IS");
        map.put(276, "AL");
        map.put(278, "MT");
        map.put(280, "CY");
        map.put(282, "GE");
        map.put(283, "AM");
        map.put(284, "BG");
        map.put(286, "TR");
        map.put(288, "FO");
        map.put(290, "GL");
        map.put(292, "SM");
        map.put(293, "SI");
        map.put(294, "MK");
        map.put(295, "LI");
        map.put(297, "ME");
        map.put(302, "CA");
        map.put(308, "PM");
        // Codes 310 through 316 all map to US. These are the only entries that make isUsRegion
        // true without the locale fallback.
        map.put(310, "US");
        map.put(311, "US");
        map.put(312, "US");
        map.put(313, "US");
        map.put(314, "US");
        map.put(315, "US");
        map.put(316, "US");
        map.put(330, "PR");
        map.put(332, "VI");
        map.put(334, "MX");
        map.put(338, "JM");
        map.put(340, "MQ");
        map.put(342, "BB");
        map.put(344, "AG");
        map.put(346, "KY");
        map.put(348, "VG");
        map.put(350, "BM");
        map.put(352, "GD");
        map.put(354, "MS");
        map.put(356, "KN");
        map.put(358, "LC");
        map.put(360, "VC");
        map.put(362, "CW");
        map.put(363, "AW");
        map.put(364, "BS");
        map.put(365, "AI");
        map.put(366, "DM");
        map.put(368, "CU");
        map.put(370, "DO");
        map.put(372, "HT");
        map.put(374, "TT");
        map.put(376, "TC");
        map.put(400, "AZ");
        map.put(401, "KZ");
        map.put(402, "BT");
        // 404, 405 and 406 all give IN.
        map.put(404, "IN");
        map.put(405, "IN");
        map.put(406, "IN");
        map.put(410, "PK");
        map.put(412, "AF");
        map.put(413, "LK");
        map.put(414, "MM");
        map.put(415, "LB");
        map.put(416, "JO");
        map.put(417, "SY");
        map.put(418, "IQ");
        map.put(419, "KW");
        map.put(420, "SA");
        map.put(421, "YE");
        map.put(422, "OM");
        map.put(424, "AE");
        map.put(425, "PS");
        map.put(426, "BH");
        map.put(427, "QA");
        map.put(428, "MN");
        map.put(429, "NP");
        // 430 and 431 repeat AE, which 424 already gives.
        map.put(430, "AE");
        map.put(431, "AE");
        map.put(432, "IR");
        map.put(434, "UZ");
        map.put(436, "TJ");
        map.put(437, "KG");
        map.put(438, "TM");
        map.put(440, "JP");
        map.put(441, "JP");
        map.put(450, "KR");
        map.put(452, "VN");
        map.put(454, "HK");
        map.put(455, "MO");
        map.put(456, "KH");
        map.put(457, "LA");
        // 460 and 461 both give CN.
        map.put(460, "CN");
        map.put(461, "CN");
        map.put(466, "TW");
        map.put(467, "KP");
        map.put(470, "BD");
        map.put(472, "MV");
        map.put(502, "MY");
        map.put(505, "AU");
        map.put(510, "ID");
        map.put(514, "TL");
        map.put(515, "PH");
        map.put(520, "TH");
        map.put(525, "SG");
        map.put(528, "BN");
        map.put(530, "NZ");
        map.put(534, "MP");
        map.put(535, "GU");
        map.put(536, "NR");
        map.put(537, "PG");
        map.put(539, "TO");
        map.put(540, "SB");
        map.put(541, "VU");
        map.put(542, "FJ");
        map.put(543, "WF");
        map.put(544, "AS");
        map.put(545, "KI");
        map.put(546, "NC");
        map.put(547, "PF");
        map.put(548, "CK");
        map.put(549, "WS");
        map.put(550, "FM");
        map.put(551, "MH");
        map.put(552, "PW");
        map.put(555, "NU");
        map.put(602, "EG");
        map.put(603, "DZ");
        map.put(604, "MA");
        map.put(605, "TN");
        map.put(606, "LY");
        map.put(607, "GM");
        map.put(608, "SN");
        map.put(609, "MR");
        map.put(610, "ML");
        map.put(611, "GN");
        map.put(612, "CI");
        map.put(613, "BF");
        map.put(614, "NE");
        map.put(615, "TG");
        map.put(616, "BJ");
        map.put(617, "MU");
        map.put(618, "LR");
        map.put(619, "SL");
        map.put(620, "GH");
        map.put(621, "NG");
        map.put(622, "TD");
        map.put(623, "CF");
        map.put(624, "CM");
        map.put(625, "CV");
        map.put(626, "ST");
        map.put(627, "GQ");
        map.put(628, "GA");
        map.put(629, "CG");
        map.put(630, "CD");
        map.put(631, "AO");
        map.put(632, "GW");
        map.put(633, "SC");
        map.put(634, "SD");
        map.put(635, "RW");
        map.put(636, "ET");
        map.put(637, "SO");
        map.put(638, "DJ");
        map.put(639, "KE");
        map.put(640, "TZ");
        map.put(641, "UG");
        map.put(642, "BI");
        map.put(643, "MZ");
        map.put(645, "ZM");
        map.put(646, "MG");
        map.put(647, "RE");
        map.put(648, "ZW");
        map.put(649, "NA");
        map.put(650, "MW");
        map.put(651, "LS");
        map.put(652, "BW");
        map.put(653, "SZ");
        map.put(654, "KM");
        map.put(655, "ZA");
        map.put(657, "ER");
        map.put(702, "BZ");
        map.put(704, "GT");
        map.put(706, "SV");
        map.put(708, "HN");
        map.put(710, "NI");
        map.put(712, "CR");
        map.put(714, "PA");
        map.put(716, "PE");
        map.put(722, "AR");
        map.put(724, "BR");
        map.put(730, "CL");
        map.put(732, "CO");
        map.put(734, "VE");
        map.put(736, "BO");
        map.put(738, "GY");
        map.put(740, "EC");
        map.put(742, "GF");
        map.put(744, "PY");
        map.put(746, "SR");
        map.put(748, "UY");
        map.put(750, "FK");
        // The raw map is cast to Map<Integer, String>. Its keys are autoboxed Integers, which the
        // Integer key built in lookupCountry must equal.
        return (Map)map;
    }


}
