/*
 * The team profile kept as one Room row keyed by id; the three job counts stay null when the
 * answer leaves them out.
 */
package com.telnenix.shared.data.vos

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "team_profile")
data class TeamProfileVO(
    @PrimaryKey
    var id: Int = 0,
    var teamName: String = "",
    var leaderName: String = "",
    var phoneNumber: String = "",
    var manPower: Int = 0,
    var remainingJobs: Int? = null,
    var completedJobs: Int? = null,
    var historyJobs: Int? = null
)
