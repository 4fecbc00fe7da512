/*
 * Room database for the app's work data: team profile, orders, order details, notifications,
 * activation, cabling, splicing, survey and repair records. Each table is reached through its own
 * DAO accessor. The companion object keeps one process-wide instance, built lazily on first
 * request under a lock. Because the builder uses destructive fallback, a schema version change
 * without a migration wipes the stored data rather than failing.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.ActivationDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.CablingDBDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.OrderDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.OrderDetailsDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.RepairDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.SplicingDBDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.SurveyDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.TeamNotificationDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.TeamProfileDao
import com.telnenix.s_5bb_lsp_team_android.data.vos.CablingDBVO
import com.telnenix.s_5bb_lsp_team_android.data.vos.SplicingDBVO
import com.telnenix.s_5bb_lsp_team_android.persistence.typeconverters.StringsTypeConverter
import com.telnenix.shared.data.vos.BaseNotificationVO.NotificationVO
import com.telnenix.shared.data.vos.ONUActivationVO
import com.telnenix.shared.data.vos.OrderDetailsVO
import com.telnenix.shared.data.vos.OrderVO
import com.telnenix.shared.data.vos.RepairVO
import com.telnenix.shared.data.vos.SurveyVO
import com.telnenix.shared.data.vos.TeamProfileVO
import com.telnenix.shared.typeconverters.ImageVOTypeConverter
import com.telnenix.shared.typeconverters.RemarkVOTypeConverter

/**
 * Room compares this version with the one stored in the file; bumping it without a migration
 * triggers the destructive fallback below. With exportSchema off, no schema JSON is written for
 * migration testing.
 */
@Database(
    entities = [TeamProfileVO::class, OrderVO::class, OrderDetailsVO::class, NotificationVO::class, ONUActivationVO::class, CablingDBVO::class
        , SplicingDBVO::class, SurveyVO::class, RepairVO::class], version = 30
    , exportSchema = false
)
/**
 * These converters let the entities store lists of strings, remarks and images, which Room cannot
 * persist directly.
 */
@TypeConverters(StringsTypeConverter::class, RemarkVOTypeConverter::class, ImageVOTypeConverter::class)
abstract class LSPTeamDatabase : RoomDatabase() {
    abstract fun teamProfileDao(): TeamProfileDao
    abstract fun orderDao(): OrderDao
    abstract fun orderDetailsDao(): OrderDetailsDao
    abstract fun notificationDao(): TeamNotificationDao
    abstract fun activationDao(): ActivationDao
    abstract fun cablingDBDao(): CablingDBDao
    abstract fun splicingDBDao(): SplicingDBDao
    abstract fun surveyDao(): SurveyDao
    abstract fun repairDao(): RepairDao

    companion object {
        /**
         * Volatile makes a write by one thread visible to others on the unlocked fast-path check.
         */
        @Volatile
        private var INSTANCE: LSPTeamDatabase? = null
        private const val DB_NAME = "LSP_TEAM.db"

        /**
         * Double-checked locking: the common case returns without the lock, and only the first
         * callers contend for it.
         */
        fun getDatabase(context: Context): LSPTeamDatabase {
            if (INSTANCE != null) {
                return INSTANCE!!
            }
            synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // The application context is used so the singleton never keeps a short-lived
                // Activity alive.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    LSPTeamDatabase::class.java, DB_NAME
                ).fallbackToDestructiveMigration().build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
