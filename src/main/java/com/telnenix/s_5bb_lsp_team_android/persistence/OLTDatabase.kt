/*
 * Room database for network topology data: FDTs, OLTs, FATs, FAT ports and a latest-update record.
 * The companion object keeps one shared instance. On the first run, when no database file exists
 * yet, the database is built from a bundled asset, so the lists are available before any sync.
 * Later runs open the existing file instead.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.FATDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.FATPortDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.FDTDao
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.OLTDao
import com.telnenix.s_5bb_lsp_team_android.persistence.entities.LatestUpdateVO
import com.telnenix.shared.data.vos.FATPortVO
import com.telnenix.shared.data.vos.FATVO
import com.telnenix.shared.data.vos.FDTVO
import com.telnenix.shared.data.vos.OLTVO
import java.io.File

@Database(
    entities = [FDTVO::class, OLTVO::class, FATVO::class, FATPortVO::class, LatestUpdateVO::class],
    version = 2,
    exportSchema = false
)
abstract class OLTDatabase : RoomDatabase() {
    abstract fun fdtDao(): FDTDao

    abstract fun oltDao(): OLTDao

    abstract fun fatDao(): FATDao

    abstract fun fatPortDao(): FATPortDao

    companion object {

        /**
         * Volatile keeps the unlocked fast-path read consistent with the write made inside the
         * lock.
         */
        @Volatile
        private var INSTANCE: OLTDatabase? = null
        private const val DB_NAME = "OLTS.db"

        fun getDatabase(context: Context): OLTDatabase {
            if (INSTANCE != null) {
                return INSTANCE!!
            }
            synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // On first creation the database is prepopulated from the bundled asset
                val instance = if (!doesDatabaseExist(context, DB_NAME)) {
                    // Room copies the asset only when it creates the file, so this branch seeds
                    // data just once per install.
                    Room
                        .databaseBuilder(
                            context.applicationContext,
                            OLTDatabase::class.java,
                            DB_NAME
                        )
                        .createFromAsset("databases/OLT_LIST.db")
                        .fallbackToDestructiveMigration()
                        .build()
                } else {
                    // This builder sets no destructive fallback, so opening a file from an older
                    // schema version needs a migration, or Room throws an IllegalStateException.
                    Room
                        .databaseBuilder(
                            context.applicationContext,
                            OLTDatabase::class.java,
                            DB_NAME
                        )
                        .build()
                }
                INSTANCE = instance
                return instance
            }
        }

        /**
         * Checks the file on disk before building, so the result reflects earlier runs. Room
         * writes the file only when the database is first opened.
         */
        private fun doesDatabaseExist(context: Context, dbName: String): Boolean {
            val dbFile: File = context.getDatabasePath(dbName)
            return dbFile.exists()
        }

    }
}
