package app.decoration

/**
 * Section headers of the contest list. The list binds a header into the first row of each section
 * itself; the callback tells which rows start a section and the section's title.
 */
class StickyHeaderDecoration {

    interface SectionCallback {
        fun isHeader(position: Int): Boolean

        fun getSectionTitle(position: Int): String
    }
}
