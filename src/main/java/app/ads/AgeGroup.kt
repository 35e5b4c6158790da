/*
 * Enumerates age brackets; each holds a display label and an age value that defaults to the same
 * label.
 */
package app.ads

enum class AgeGroup (display:String, ageValue:String=display){
    A18_24("18-24"),
    A25_34("25-34"),
    A35_44("35-44"),
    A45_54("45-54"),
    A55_64("55-64"),
    A65_74("65-74"),
    OLD_THAN_74(">74");

    val display: String;
    val ageValue: String;
    init {
        this.display = display;
        this.ageValue = ageValue;
    }

    companion object {
        /**
         * Returns the display labels in declaration order, so index 0 is "18-24" and the last is
         * ">74".
         */
        fun getDisplayNames() : Array<String> {
            val ageGroupList = mutableListOf<String>()
            values().forEach { it->
                ageGroupList.add(it.display)
            }
            return ageGroupList.toTypedArray();
        }
    }
}
