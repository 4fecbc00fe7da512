package com.telnenix.s_5bb_lsp_team_android.activities

/**
 * The steps of an installation, in the order they are done; [stepName] is the name the server
 * gives the order's current step.
 */
enum class InstallationStep(val stepName: String) {
    SURVEY("Survey"),
    CABLING("Cabling"),
    SPLICING("Splicing"),
    ACTIVATION("Activation");

    /** The step after this one, or null after the last. */
    fun next(): InstallationStep? = values().getOrNull(ordinal + 1)

    companion object {
        /** The step of this name; an unknown name starts at the survey. */
        fun fromName(name: String): InstallationStep =
            values().firstOrNull { it.stepName.equals(name, ignoreCase = true) } ?: SURVEY
    }
}
