package com.telnenix.shared.data.vos

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The survey of one installation: five checks, each pending, passed ("true") or failed ("false").
 */
@Entity(tableName = "survey")
data class SurveyVO(
    @PrimaryKey
    @ColumnInfo(name = "installation_id")
    var installationId: Int = 0,
    @Embedded(prefix = "pole_issue_")
    var poleIssue: SurveyIssueVO = SurveyIssueVO(),
    @Embedded(prefix = "authority_")
    var authority: SurveyIssueVO = SurveyIssueVO(),
    @Embedded(prefix = "fat_")
    var fat: SurveyIssueVO = SurveyIssueVO(),
    @Embedded(prefix = "odn_issue_")
    var odnIssue: SurveyIssueVO = SurveyIssueVO(),
    @Embedded(prefix = "customer_issue_")
    var customerIssue: SurveyIssueVO = SurveyIssueVO()
)

/**
 * One survey check, with the remark that a failed check needs.
 */
data class SurveyIssueVO(
    var id: Int = 0,
    var name: String = "",
    var status: String = "pending",
    var createdAt: String = "",
    @Embedded(prefix = "remark_")
    var remark: RemarkVO? = null
)
