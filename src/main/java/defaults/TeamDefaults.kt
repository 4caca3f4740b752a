package defaults

/** Defaults of the team-creation screens. */
object TeamDefaults {
    /** The name a team is saved under when the name field is left empty. */
    const val DEFAULT_TEAM_NAME = "T1"
}
