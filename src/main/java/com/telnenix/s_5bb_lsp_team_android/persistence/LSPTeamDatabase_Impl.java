/*
 * Builds, checks and clears the app's local SQLite schema for LSPTeamDatabase through the Room
 * runtime, and hands out one lazily built DAO for each group of tables. When Room asks for an open
 * helper, createOpenHelper wraps an anonymous RoomOpenHelper.Delegate. Its hooks create or drop
 * the nine entity tables, compare each table with its expected shape, and pass lifecycle events on
 * to any registered callbacks. onOpen stores the opened database in mDatabase and starts the
 * invalidation tracker, whose table list has to name the same nine tables. clearAllTables empties
 * every table in one transaction, and the DAO accessors all share one double-checked lock on this
 * instance.
 */
package com.telnenix.s_5bb_lsp_team_android.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telnenix.s_5bb_lsp_team_android.persistence.daos.ActivationDao;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.ActivationDao_Impl;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.CablingDBDao;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.CablingDBDao_Impl;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.OrderDao;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.OrderDao_Impl;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.OrderDetailsDao;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.OrderDetailsDao_Impl;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.RepairDao;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.RepairDao_Impl;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.SplicingDBDao;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.SplicingDBDao_Impl;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.SurveyDao;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.SurveyDao_Impl;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.TeamNotificationDao;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.TeamNotificationDao_Impl;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.TeamProfileDao;
import com.telnenix.s_5bb_lsp_team_android.persistence.daos.TeamProfileDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's databaseBuilder finds this class by taking the abstract database class name, adding the
 * _Impl suffix, and creating it by reflection. Renaming it or moving it to another package stops
 * the database from being constructed at all.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LSPTeamDatabase_Impl extends LSPTeamDatabase {
  // Each DAO field stays null until its accessor runs for the first time. The volatile modifier
  // means a thread reading the field outside the lock sees either null or a fully constructed
  // instance, never a half-built one. This is what keeps the double-checked pattern in the
  // accessors correct.
  private volatile OrderDao _orderDao;

  // Filled and cached by orderDetailsDao(). After the first call, every later call returns this
  // same instance.
  private volatile OrderDetailsDao _orderDetailsDao;

  // Filled by cablingDBDao() on first use, under the lock on this database object.
  private volatile CablingDBDao _cablingDBDao;

  // Filled by splicingDBDao() on first use. It is kept apart from the cabling DAO even though the
  // two tables have the same columns.
  private volatile SplicingDBDao _splicingDBDao;

  // Filled by surveyDao() on first use, following the same null-check, lock, null-check sequence
  // as the other accessors.
  private volatile SurveyDao _surveyDao;

  // Filled by activationDao() on first use. The field type ActivationDao is the one that accessor
  // returns.
  private volatile ActivationDao _activationDao;

  // Filled by repairDao() on first use and then reused for the life of this database object.
  private volatile RepairDao _repairDao;

  // Filled by teamProfileDao() on first use through the shared double-checked lock.
  private volatile TeamProfileDao _teamProfileDao;

  // Filled by notificationDao(). That accessor's name does not match this field's type name, so
  // searching for TeamNotificationDao finds the field but not the method.
  private volatile TeamNotificationDao _teamNotificationDao;

  // Room calls this once while the database object is being set up. The helper it returns is the
  // only route through which tables get created, upgraded, validated and opened. The database file
  // is opened later, on the first getWritableDatabase or getReadableDatabase call, and that is
  // when the delegate hooks below run.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper gets this delegate, built with schema version 30, and the two hash strings
    // passed after the delegate. On open it compares the identity_hash stored in room_master_table
    // with the first string, then with the second. If neither matches, it refuses to open. If the
    // on-disk version is different, RoomOpenHelper runs the migrations in configuration, or
    // recreates the tables when a destructive fallback is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
      // Called for a brand new database file, and again after dropAllTables during a destructive
      // migration. IF NOT EXISTS makes it harmless if a table is already there. Every column type
      // and NOT NULL flag written here has to agree exactly with onValidateSchema below, or the
      // next open will fail validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The orders primary key has three parts, so two rows can share an id as long as
        // order_type or request_type differs. Inserting the same triple again conflicts. Column
        // names with prefixes such as customer_type_, team_leader_ and
        // customer_info_township_division_ hold nested values spread out as plain columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER NOT NULL, `customerId` TEXT NOT NULL, `customerName` TEXT NOT NULL, `type` TEXT, `previousAddress` TEXT, `dueDate` TEXT, `address` TEXT, `startAssignedAt` TEXT, `lspAcceptedAt` TEXT, `isComplete` INTEGER, `isConfirmed` INTEGER, `completeAtByLSP` TEXT, `completeAtByLSPTeam` TEXT, `completeAtBy5BB` TEXT, `remark` TEXT, `orderStatus` TEXT, `order_type` TEXT NOT NULL, `request_type` TEXT NOT NULL, `customer_type_id` INTEGER, `customer_type_name` TEXT, `customer_type_level` INTEGER, `customer_type_createdAt` TEXT, `customer_type_updatedAt` TEXT, `step_id` INTEGER, `step_name` TEXT, `priority_id` INTEGER, `priority_name` TEXT, `priority_level` INTEGER, `priority_createdAt` TEXT, `priority_updatedAt` TEXT, `team_id` INTEGER, `team_teamName` TEXT, `team_leaderName` TEXT, `team_manPower` INTEGER, `team_assignedJobs` INTEGER, `team_remainingJobs` INTEGER, `team_completedJobs` INTEGER, `team_leader_id` INTEGER, `team_leader_name` TEXT, `team_leader_phone` TEXT, `estimated_issues_id` INTEGER, `estimated_issues_name` TEXT, `estimated_issues_createdAt` TEXT, `estimated_issues_updatedAt` TEXT, `customer_info_userName` TEXT, `customer_info_customerAccountNo` TEXT, `customer_info_rmn` TEXT, `customer_info_ppoeUserName` TEXT, `customer_info_ppoePassword` TEXT, `customer_info_ppoePhone` TEXT, `customer_info_address` TEXT, `customer_info_township_name` TEXT, `customer_info_township_division_id` INTEGER, `customer_info_township_division_name` TEXT, PRIMARY KEY(`id`, `order_type`, `request_type`))");
        // Here the primary key is id alone, so only one details row can exist per id, even when
        // request_type differs. Unlike orders, isComplete is NOT NULL here. The completion column
        // is completeAtBy5BBLSP rather than completeAtBy5BB, and the spellings must stay exactly
        // as written because validation matches columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_details` (`id` INTEGER NOT NULL, `customerId` TEXT NOT NULL, `previousAddress` TEXT, `address` TEXT, `plan` TEXT, `promo` TEXT, `type` TEXT, `dueDate` TEXT, `completeAtByLSP` TEXT, `completeAtByLSPTeam` TEXT, `completeAtBy5BBLSP` TEXT, `startAssignAt` TEXT, `lspAcceptedAt` TEXT, `isComplete` INTEGER NOT NULL, `isConfirmed` INTEGER, `isAccepted` INTEGER, `createdAt` TEXT, `remark` TEXT, `township` TEXT, `previousTownship` TEXT, `request_type` TEXT NOT NULL, `appointment_date` TEXT, `customer_type_id` INTEGER, `customer_type_name` TEXT, `customer_type_level` INTEGER, `customer_type_createdAt` TEXT, `customer_type_updatedAt` TEXT, `installation_step_id` INTEGER, `installation_step_name` TEXT, `priority_id` INTEGER, `priority_name` TEXT, `priority_level` INTEGER, `priority_createdAt` TEXT, `priority_updatedAt` TEXT, `team_id` INTEGER, `team_teamName` TEXT, `team_leaderName` TEXT, `team_manPower` INTEGER, `team_assignedJobs` INTEGER, `team_remainingJobs` INTEGER, `team_completedJobs` INTEGER, `team_leader_id` INTEGER, `team_leader_name` TEXT, `team_leader_phone` TEXT, `estimated_issue_id` INTEGER, `estimated_issue_name` TEXT, `estimated_issue_createdAt` TEXT, `estimated_issue_updatedAt` TEXT, `customer_info_userName` TEXT, `customer_info_customerAccountNo` TEXT, `customer_info_rmn` TEXT, `customer_info_ppoeUserName` TEXT, `customer_info_ppoePassword` TEXT, `customer_info_ppoePhone` TEXT, `customer_info_address` TEXT, `customer_info_township_name` TEXT, `customer_info_township_division_id` INTEGER, `customer_info_township_division_name` TEXT, PRIMARY KEY(`id`))");
        // Holds one row per installationId. A second row with the same id collides with the
        // primary key, and the DAO's conflict strategy decides what happens. remarkList is a
        // single NOT NULL TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cabling` (`installationId` INTEGER NOT NULL, `remarkList` TEXT NOT NULL, PRIMARY KEY(`installationId`))");
        // Has the same column layout as cabling but is a separate table. Rows written through one
        // of the two DAOs never show up in the other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `splicing` (`installationId` INTEGER NOT NULL, `remarkList` TEXT NOT NULL, PRIMARY KEY(`installationId`))");
        // Keyed by installation_id, with five repeated column groups: pole_issue, authority, fat,
        // odn_issue and customer_issue. In each group the id, name, status and createdAt columns
        // are NOT NULL, while the nested _remark_ columns may be null. A row with no value for any
        // required group column is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`installation_id` INTEGER NOT NULL, `pole_issue_id` INTEGER NOT NULL, `pole_issue_name` TEXT NOT NULL, `pole_issue_status` TEXT NOT NULL, `pole_issue_createdAt` TEXT NOT NULL, `pole_issue_remark_id` INTEGER, `pole_issue_remark_name` TEXT, `pole_issue_remark_createdAt` TEXT, `pole_issue_remark_updatedAt` TEXT, `authority_id` INTEGER NOT NULL, `authority_name` TEXT NOT NULL, `authority_status` TEXT NOT NULL, `authority_createdAt` TEXT NOT NULL, `authority_remark_id` INTEGER, `authority_remark_name` TEXT, `authority_remark_createdAt` TEXT, `authority_remark_updatedAt` TEXT, `fat_id` INTEGER NOT NULL, `fat_name` TEXT NOT NULL, `fat_status` TEXT NOT NULL, `fat_createdAt` TEXT NOT NULL, `fat_remark_id` INTEGER, `fat_remark_name` TEXT, `fat_remark_createdAt` TEXT, `fat_remark_updatedAt` TEXT, `odn_issue_id` INTEGER NOT NULL, `odn_issue_name` TEXT NOT NULL, `odn_issue_status` TEXT NOT NULL, `odn_issue_createdAt` TEXT NOT NULL, `odn_issue_remark_id` INTEGER, `odn_issue_remark_name` TEXT, `odn_issue_remark_createdAt` TEXT, `odn_issue_remark_updatedAt` TEXT, `customer_issue_id` INTEGER NOT NULL, `customer_issue_name` TEXT NOT NULL, `customer_issue_status` TEXT NOT NULL, `customer_issue_createdAt` TEXT NOT NULL, `customer_issue_remark_id` INTEGER, `customer_issue_remark_name` TEXT, `customer_issue_remark_createdAt` TEXT, `customer_issue_remark_updatedAt` TEXT, PRIMARY KEY(`installation_id`))");
        // Keyed by its own id. installationId is required but neither unique nor part of the key,
        // so several activation rows may carry the same installationId. images and remarks are NOT
        // NULL. Some names, such as product_usage_termination_boxid, have no underscore before id,
        // quantity or name, and they must be kept exactly that way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `onu_activation` (`id` INTEGER NOT NULL, `installationId` INTEGER NOT NULL, `PPOEUsername` TEXT, `PPOEPassword` TEXT, `oDNSN` TEXT, `images` TEXT NOT NULL, `remarks` TEXT NOT NULL, `olt_id` INTEGER, `olt_name` TEXT, `olt_address` TEXT, `olt_lat` TEXT, `olt_lng` TEXT, `olt_created_at` TEXT, `olt_updated_at` TEXT, `fdt_id` INTEGER, `fdt_name` TEXT, `fdt_splicer_type` INTEGER, `fdt_address` TEXT, `fdt_lat` TEXT, `fdt_lng` TEXT, `fdt_olt_id` INTEGER, `fdt_availablePort` INTEGER, `fdt_created_at` TEXT, `fdt_updated_at` TEXT, `fat_id` INTEGER, `fat_name` TEXT, `fat_fdt_id` INTEGER, `fat_availablePort` INTEGER, `fat_lat` TEXT, `fat_lng` TEXT, `fat_created_at` TEXT, `fat_updated_at` TEXT, `fat_port_id` INTEGER, `fat_port_name` TEXT, `fat_port_status` TEXT, `fat_port_fat_id` INTEGER, `fat_port_created_at` TEXT, `fat_port_updated_at` TEXT, `product_usage_onu_type_id` INTEGER, `product_usage_onu_type_quantity` INTEGER, `product_usage_onu_type_name` TEXT, `product_usage_fiber_patch_cord_id` INTEGER, `product_usage_fiber_patch_cord_quantity` INTEGER, `product_usage_fiber_patch_cord_name` TEXT, `product_usage_termination_boxid` INTEGER, `product_usage_termination_boxquantity` INTEGER, `product_usage_termination_boxname` TEXT, `product_usage_fiber_cableid` INTEGER, `product_usage_fiber_cablequantity` INTEGER, `product_usage_fiber_cablename` TEXT, `product_usage_onu_adapter_id` INTEGER, `product_usage_onu_adapter_quantity` INTEGER, `product_usage_onu_adapter_name` TEXT, PRIMARY KEY(`id`))");
        // Uses the same product_usage_ column set as onu_activation. Here, though, remarks and
        // images may be null, while requestId and createdAt are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `repair` (`id` INTEGER NOT NULL, `requestId` INTEGER NOT NULL, `remarks` TEXT, `createdAt` TEXT NOT NULL, `images` TEXT, `product_usage_onu_type_id` INTEGER, `product_usage_onu_type_quantity` INTEGER, `product_usage_onu_type_name` TEXT, `product_usage_fiber_patch_cord_id` INTEGER, `product_usage_fiber_patch_cord_quantity` INTEGER, `product_usage_fiber_patch_cord_name` TEXT, `product_usage_termination_boxid` INTEGER, `product_usage_termination_boxquantity` INTEGER, `product_usage_termination_boxname` TEXT, `product_usage_fiber_cableid` INTEGER, `product_usage_fiber_cablequantity` INTEGER, `product_usage_fiber_cablename` TEXT, `product_usage_onu_adapter_id` INTEGER, `product_usage_onu_adapter_quantity` INTEGER, `product_usage_onu_adapter_name` TEXT, PRIMARY KEY(`id`))");
        // Holds team summaries keyed by id. teamName, leaderName, phoneNumber and manPower are
        // required, and the job counters may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_profile` (`id` INTEGER NOT NULL, `teamName` TEXT NOT NULL, `leaderName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `manPower` INTEGER NOT NULL, `assignedJobs` INTEGER, `remainingJobs` INTEGER, `completedJobs` INTEGER, `historyJobs` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by id. title, message, isRead, createdAt and updatedAt are required, while
        // requestId and requestType may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `requestId` INTEGER, `isRead` INTEGER NOT NULL, `requestType` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // RoomOpenHelper keeps its bookkeeping table here. On every open it reads identity_hash
        // from this table to decide whether the file matches the schema in this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites the
        // hash instead of adding a second row. The literal has to be identical to the first hash
        // string passed to RoomOpenHelper after the delegate. Otherwise the identity check on the
        // next open rejects the database.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71530bd3fd99f0e0c82649f08164f237')");
      }

      // Used by the destructive fallback during a version change. It drops only the nine entity
      // tables. room_master_table stays and is overwritten when createAllTables runs next. Every
      // row in these tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
        _db.execSQL("DROP TABLE IF EXISTS `order_details`");
        _db.execSQL("DROP TABLE IF EXISTS `cabling`");
        _db.execSQL("DROP TABLE IF EXISTS `splicing`");
        _db.execSQL("DROP TABLE IF EXISTS `survey`");
        _db.execSQL("DROP TABLE IF EXISTS `onu_activation`");
        _db.execSQL("DROP TABLE IF EXISTS `repair`");
        _db.execSQL("DROP TABLE IF EXISTS `team_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `notification`");
        // mCallbacks comes from the RoomDatabase base class and can be null when no callback was
        // registered, so the loop is guarded. Looping by index over a size captured up front
        // avoids creating an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks hear about the destructive migration only after all nine DROP statements
            // have run. A callback that reads the tables here finds them gone.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // RoomOpenHelper calls this once for a new file, after it has written the identity hash and
      // run createAllTables. Callbacks can therefore rely on empty tables already existing, for
      // example to insert seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs after the identity check and validation have passed, each time the underlying
      // database is opened.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set before anything else here. The invalidation tracker and the base
        // class's other operations go through it, and a callback that touches the database from
        // onOpen would otherwise find it unset.
        mDatabase = _db;
        // Sets up the tracker's change-tracking triggers and its private bookkeeping table on this
        // connection. Without this step, observers of the nine tables would not see changes made
        // after opening.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Registered callbacks run last, once the database field and the tracker are both
            // ready.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. It removes Room's full-text-search content-sync triggers
      // so that ALTER or DROP statements in migrations do not fire them. This schema declares no
      // full-text tables, and nothing recreates triggers afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected description of each table, reads the real one from the open database,
      // and compares the two, table by table in a fixed order. It returns at the first mismatch.
      // RoomOpenHelper turns an invalid result into an exception, so a schema change here without
      // a matching migration makes every later open fail.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity of 54 equals the number of orders columns. The Column
        // arguments are the name, the declared type, the NOT NULL flag, the column's 1-based
        // position within the primary key (0 means the column is not in the key), the default
        // value (none here), and where the description came from.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(54);
        // id is the first key column. order_type at position 2 and request_type at position 3
        // follow the order of PRIMARY KEY(`id`, `order_type`, `request_type`) in createAllTables.
        // The other fifty-one columns use 0.
        _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customerName", new TableInfo.Column("customerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("previousAddress", new TableInfo.Column("previousAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("startAssignedAt", new TableInfo.Column("startAssignedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("lspAcceptedAt", new TableInfo.Column("lspAcceptedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In orders, isComplete is declared nullable (false). The order_details check further down
        // expects NOT NULL for a column with the same name, so the two tables cannot be changed as
        // a pair without checking both.
        _columnsOrders.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("isConfirmed", new TableInfo.Column("isConfirmed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("completeAtByLSP", new TableInfo.Column("completeAtByLSP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("completeAtByLSPTeam", new TableInfo.Column("completeAtByLSPTeam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("completeAtBy5BB", new TableInfo.Column("completeAtBy5BB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order_type is required and sits second in the key. Changing it to nullable, or taking it
        // out of the key, would need the CREATE statement, this entry and a migration to change
        // together.
        _columnsOrders.put("order_type", new TableInfo.Column("order_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("request_type", new TableInfo.Column("request_type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_type_id", new TableInfo.Column("customer_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_type_name", new TableInfo.Column("customer_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_type_level", new TableInfo.Column("customer_type_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_type_createdAt", new TableInfo.Column("customer_type_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_type_updatedAt", new TableInfo.Column("customer_type_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("step_id", new TableInfo.Column("step_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("step_name", new TableInfo.Column("step_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("priority_id", new TableInfo.Column("priority_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("priority_name", new TableInfo.Column("priority_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("priority_level", new TableInfo.Column("priority_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("priority_createdAt", new TableInfo.Column("priority_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("priority_updatedAt", new TableInfo.Column("priority_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("team_id", new TableInfo.Column("team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("team_teamName", new TableInfo.Column("team_teamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("team_leaderName", new TableInfo.Column("team_leaderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("team_manPower", new TableInfo.Column("team_manPower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("team_assignedJobs", new TableInfo.Column("team_assignedJobs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("team_remainingJobs", new TableInfo.Column("team_remainingJobs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("team_completedJobs", new TableInfo.Column("team_completedJobs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("team_leader_id", new TableInfo.Column("team_leader_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("team_leader_name", new TableInfo.Column("team_leader_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("team_leader_phone", new TableInfo.Column("team_leader_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("estimated_issues_id", new TableInfo.Column("estimated_issues_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("estimated_issues_name", new TableInfo.Column("estimated_issues_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("estimated_issues_createdAt", new TableInfo.Column("estimated_issues_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("estimated_issues_updatedAt", new TableInfo.Column("estimated_issues_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_info_userName", new TableInfo.Column("customer_info_userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_info_customerAccountNo", new TableInfo.Column("customer_info_customerAccountNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_info_rmn", new TableInfo.Column("customer_info_rmn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_info_ppoeUserName", new TableInfo.Column("customer_info_ppoeUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_info_ppoePassword", new TableInfo.Column("customer_info_ppoePassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_info_ppoePhone", new TableInfo.Column("customer_info_ppoePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_info_address", new TableInfo.Column("customer_info_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_info_township_name", new TableInfo.Column("customer_info_township_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_info_township_division_id", new TableInfo.Column("customer_info_township_division_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("customer_info_township_division_name", new TableInfo.Column("customer_info_township_division_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // orders has no foreign keys and no indices, so both expected sets are empty. If an index
        // were added to the table, it would have to be listed here as well, or equality would fail
        // against the real table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        // TableInfo.read asks SQLite for the live table's columns, foreign keys and indices. A
        // table that is missing from the file comes back with no columns, so the comparison below
        // fails and reports an empty found table.
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        // Equality compares the table name, every column's type, nullability and key position, and
        // the foreign keys. Indices are compared when both sides supply them. A single difference
        // in any column fails the whole table.
        if (! _infoOrders.equals(_existingOrders)) {
          // The message names the table and its class, then prints the expected and found
          // descriptions one after the other for diagnosis. The tables that come later are not
          // checked at all once this returns.
          return new RoomOpenHelper.ValidationResult(false, "orders(com.telnenix.shared.data.vos.OrderVO).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        // Capacity 58 matches the number of order_details columns. Only id has a key position (1),
        // because this table's primary key is the single id column.
        final HashMap<String, TableInfo.Column> _columnsOrderDetails = new HashMap<String, TableInfo.Column>(58);
        _columnsOrderDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("previousAddress", new TableInfo.Column("previousAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("plan", new TableInfo.Column("plan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("promo", new TableInfo.Column("promo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("completeAtByLSP", new TableInfo.Column("completeAtByLSP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("completeAtByLSPTeam", new TableInfo.Column("completeAtByLSPTeam", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("completeAtBy5BBLSP", new TableInfo.Column("completeAtBy5BBLSP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("startAssignAt", new TableInfo.Column("startAssignAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("lspAcceptedAt", new TableInfo.Column("lspAcceptedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here isComplete must be NOT NULL, matching `isComplete` INTEGER NOT NULL in
        // createAllTables, unlike the nullable column with the same name in orders.
        _columnsOrderDetails.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("isConfirmed", new TableInfo.Column("isConfirmed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("isAccepted", new TableInfo.Column("isAccepted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("township", new TableInfo.Column("township", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("previousTownship", new TableInfo.Column("previousTownship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // request_type is required but is not part of the key here (position 0), unlike orders. So
        // two details rows that differ only in request_type still collide on id.
        _columnsOrderDetails.put("request_type", new TableInfo.Column("request_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("appointment_date", new TableInfo.Column("appointment_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_type_id", new TableInfo.Column("customer_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_type_name", new TableInfo.Column("customer_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_type_level", new TableInfo.Column("customer_type_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_type_createdAt", new TableInfo.Column("customer_type_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_type_updatedAt", new TableInfo.Column("customer_type_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("installation_step_id", new TableInfo.Column("installation_step_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("installation_step_name", new TableInfo.Column("installation_step_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("priority_id", new TableInfo.Column("priority_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("priority_name", new TableInfo.Column("priority_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("priority_level", new TableInfo.Column("priority_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("priority_createdAt", new TableInfo.Column("priority_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("priority_updatedAt", new TableInfo.Column("priority_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("team_id", new TableInfo.Column("team_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("team_teamName", new TableInfo.Column("team_teamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("team_leaderName", new TableInfo.Column("team_leaderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("team_manPower", new TableInfo.Column("team_manPower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("team_assignedJobs", new TableInfo.Column("team_assignedJobs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("team_remainingJobs", new TableInfo.Column("team_remainingJobs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("team_completedJobs", new TableInfo.Column("team_completedJobs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("team_leader_id", new TableInfo.Column("team_leader_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("team_leader_name", new TableInfo.Column("team_leader_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("team_leader_phone", new TableInfo.Column("team_leader_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("estimated_issue_id", new TableInfo.Column("estimated_issue_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("estimated_issue_name", new TableInfo.Column("estimated_issue_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("estimated_issue_createdAt", new TableInfo.Column("estimated_issue_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("estimated_issue_updatedAt", new TableInfo.Column("estimated_issue_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_info_userName", new TableInfo.Column("customer_info_userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_info_customerAccountNo", new TableInfo.Column("customer_info_customerAccountNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_info_rmn", new TableInfo.Column("customer_info_rmn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_info_ppoeUserName", new TableInfo.Column("customer_info_ppoeUserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_info_ppoePassword", new TableInfo.Column("customer_info_ppoePassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_info_ppoePhone", new TableInfo.Column("customer_info_ppoePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_info_address", new TableInfo.Column("customer_info_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_info_township_name", new TableInfo.Column("customer_info_township_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_info_township_division_id", new TableInfo.Column("customer_info_township_division_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderDetails.put("customer_info_township_division_name", new TableInfo.Column("customer_info_township_division_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for order_details. The table's rows are
        // therefore not tied to orders rows by any constraint the database enforces.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderDetails = new TableInfo("order_details", _columnsOrderDetails, _foreignKeysOrderDetails, _indicesOrderDetails);
        final TableInfo _existingOrderDetails = TableInfo.read(_db, "order_details");
        if (! _infoOrderDetails.equals(_existingOrderDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "order_details(com.telnenix.shared.data.vos.OrderDetailsVO).\n"
                  + " Expected:\n" + _infoOrderDetails + "\n"
                  + " Found:\n" + _existingOrderDetails);
        }
        // Cabling has just two columns. installationId is the key at position 1, and remarkList is
        // a required TEXT column outside the key.
        final HashMap<String, TableInfo.Column> _columnsCabling = new HashMap<String, TableInfo.Column>(2);
        _columnsCabling.put("installationId", new TableInfo.Column("installationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCabling.put("remarkList", new TableInfo.Column("remarkList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCabling = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCabling = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCabling = new TableInfo("cabling", _columnsCabling, _foreignKeysCabling, _indicesCabling);
        final TableInfo _existingCabling = TableInfo.read(_db, "cabling");
        // This failure message names a class in a package different from most of the other tables.
        // The name is only used in diagnostics and does not affect the comparison.
        if (! _infoCabling.equals(_existingCabling)) {
          return new RoomOpenHelper.ValidationResult(false, "cabling(com.telnenix.s_5bb_lsp_team_android.data.vos.CablingDBVO).\n"
                  + " Expected:\n" + _infoCabling + "\n"
                  + " Found:\n" + _existingCabling);
        }
        // Splicing's expected layout is identical to cabling's. Only the table name in the
        // TableInfo and the class named in the failure message are different.
        final HashMap<String, TableInfo.Column> _columnsSplicing = new HashMap<String, TableInfo.Column>(2);
        _columnsSplicing.put("installationId", new TableInfo.Column("installationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSplicing.put("remarkList", new TableInfo.Column("remarkList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSplicing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSplicing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSplicing = new TableInfo("splicing", _columnsSplicing, _foreignKeysSplicing, _indicesSplicing);
        final TableInfo _existingSplicing = TableInfo.read(_db, "splicing");
        if (! _infoSplicing.equals(_existingSplicing)) {
          return new RoomOpenHelper.ValidationResult(false, "splicing(com.telnenix.s_5bb_lsp_team_android.data.vos.SplicingDBVO).\n"
                  + " Expected:\n" + _infoSplicing + "\n"
                  + " Found:\n" + _existingSplicing);
        }
        // Capacity 41 is one key column plus five groups of eight columns each: four required base
        // columns and four nullable remark columns. 1 + 5 × 8 = 41.
        final HashMap<String, TableInfo.Column> _columnsSurvey = new HashMap<String, TableInfo.Column>(41);
        _columnsSurvey.put("installation_id", new TableInfo.Column("installation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The first four columns of each group (id, name, status, createdAt) are expected to be
        // NOT NULL with no key position. This mirrors the NOT NULL markers in the survey CREATE
        // statement.
        _columnsSurvey.put("pole_issue_id", new TableInfo.Column("pole_issue_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("pole_issue_name", new TableInfo.Column("pole_issue_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("pole_issue_status", new TableInfo.Column("pole_issue_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("pole_issue_createdAt", new TableInfo.Column("pole_issue_createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The remark columns of each group are nullable, so a survey row can be stored without any
        // remark for that group.
        _columnsSurvey.put("pole_issue_remark_id", new TableInfo.Column("pole_issue_remark_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("pole_issue_remark_name", new TableInfo.Column("pole_issue_remark_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("pole_issue_remark_createdAt", new TableInfo.Column("pole_issue_remark_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("pole_issue_remark_updatedAt", new TableInfo.Column("pole_issue_remark_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("authority_id", new TableInfo.Column("authority_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("authority_name", new TableInfo.Column("authority_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("authority_status", new TableInfo.Column("authority_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("authority_createdAt", new TableInfo.Column("authority_createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("authority_remark_id", new TableInfo.Column("authority_remark_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("authority_remark_name", new TableInfo.Column("authority_remark_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("authority_remark_createdAt", new TableInfo.Column("authority_remark_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("authority_remark_updatedAt", new TableInfo.Column("authority_remark_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fat_id here belongs to the survey table and is NOT NULL. The fat_id in onu_activation is
        // a different column in another table and is nullable. Each table is validated separately.
        _columnsSurvey.put("fat_id", new TableInfo.Column("fat_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("fat_name", new TableInfo.Column("fat_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("fat_status", new TableInfo.Column("fat_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("fat_createdAt", new TableInfo.Column("fat_createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("fat_remark_id", new TableInfo.Column("fat_remark_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("fat_remark_name", new TableInfo.Column("fat_remark_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("fat_remark_createdAt", new TableInfo.Column("fat_remark_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("fat_remark_updatedAt", new TableInfo.Column("fat_remark_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("odn_issue_id", new TableInfo.Column("odn_issue_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("odn_issue_name", new TableInfo.Column("odn_issue_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("odn_issue_status", new TableInfo.Column("odn_issue_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("odn_issue_createdAt", new TableInfo.Column("odn_issue_createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("odn_issue_remark_id", new TableInfo.Column("odn_issue_remark_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("odn_issue_remark_name", new TableInfo.Column("odn_issue_remark_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("odn_issue_remark_createdAt", new TableInfo.Column("odn_issue_remark_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("odn_issue_remark_updatedAt", new TableInfo.Column("odn_issue_remark_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("customer_issue_id", new TableInfo.Column("customer_issue_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("customer_issue_name", new TableInfo.Column("customer_issue_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("customer_issue_status", new TableInfo.Column("customer_issue_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("customer_issue_createdAt", new TableInfo.Column("customer_issue_createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("customer_issue_remark_id", new TableInfo.Column("customer_issue_remark_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("customer_issue_remark_name", new TableInfo.Column("customer_issue_remark_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("customer_issue_remark_createdAt", new TableInfo.Column("customer_issue_remark_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurvey.put("customer_issue_remark_updatedAt", new TableInfo.Column("customer_issue_remark_updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurvey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurvey = new HashSet<TableInfo.Index>(0);
        // survey declares no foreign keys or indices, so its expected sets stay empty, just as for
        // every other table in this method.
        final TableInfo _infoSurvey = new TableInfo("survey", _columnsSurvey, _foreignKeysSurvey, _indicesSurvey);
        final TableInfo _existingSurvey = TableInfo.read(_db, "survey");
        if (! _infoSurvey.equals(_existingSurvey)) {
          return new RoomOpenHelper.ValidationResult(false, "survey(com.telnenix.shared.data.vos.SurveyVO).\n"
                  + " Expected:\n" + _infoSurvey + "\n"
                  + " Found:\n" + _existingSurvey);
        }
        // Capacity 53 matches the onu_activation column count. Only id holds a key position.
        final HashMap<String, TableInfo.Column> _columnsOnuActivation = new HashMap<String, TableInfo.Column>(53);
        _columnsOnuActivation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // installationId is required but has key position 0, which confirms that it is not unique
        // in this table.
        _columnsOnuActivation.put("installationId", new TableInfo.Column("installationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("PPOEUsername", new TableInfo.Column("PPOEUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("PPOEPassword", new TableInfo.Column("PPOEPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("oDNSN", new TableInfo.Column("oDNSN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // images and remarks are both expected to be NOT NULL here. The repair table expects the
        // same two names to be nullable.
        _columnsOnuActivation.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("remarks", new TableInfo.Column("remarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("olt_id", new TableInfo.Column("olt_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("olt_name", new TableInfo.Column("olt_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("olt_address", new TableInfo.Column("olt_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("olt_lat", new TableInfo.Column("olt_lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("olt_lng", new TableInfo.Column("olt_lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("olt_created_at", new TableInfo.Column("olt_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("olt_updated_at", new TableInfo.Column("olt_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fdt_id", new TableInfo.Column("fdt_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fdt_name", new TableInfo.Column("fdt_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fdt_splicer_type", new TableInfo.Column("fdt_splicer_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fdt_address", new TableInfo.Column("fdt_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fdt_lat", new TableInfo.Column("fdt_lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fdt_lng", new TableInfo.Column("fdt_lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nested references such as fdt_olt_id and fat_fdt_id are plain nullable integer columns.
        // No foreign key is declared for them, so the database does not check that the referenced
        // ids exist.
        _columnsOnuActivation.put("fdt_olt_id", new TableInfo.Column("fdt_olt_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fdt_availablePort", new TableInfo.Column("fdt_availablePort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fdt_created_at", new TableInfo.Column("fdt_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fdt_updated_at", new TableInfo.Column("fdt_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_id", new TableInfo.Column("fat_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_name", new TableInfo.Column("fat_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_fdt_id", new TableInfo.Column("fat_fdt_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_availablePort", new TableInfo.Column("fat_availablePort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_lat", new TableInfo.Column("fat_lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_lng", new TableInfo.Column("fat_lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_created_at", new TableInfo.Column("fat_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_updated_at", new TableInfo.Column("fat_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_port_id", new TableInfo.Column("fat_port_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_port_name", new TableInfo.Column("fat_port_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_port_status", new TableInfo.Column("fat_port_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_port_fat_id", new TableInfo.Column("fat_port_fat_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_port_created_at", new TableInfo.Column("fat_port_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("fat_port_updated_at", new TableInfo.Column("fat_port_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_onu_type_id", new TableInfo.Column("product_usage_onu_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_onu_type_quantity", new TableInfo.Column("product_usage_onu_type_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_onu_type_name", new TableInfo.Column("product_usage_onu_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_fiber_patch_cord_id", new TableInfo.Column("product_usage_fiber_patch_cord_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_fiber_patch_cord_quantity", new TableInfo.Column("product_usage_fiber_patch_cord_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_fiber_patch_cord_name", new TableInfo.Column("product_usage_fiber_patch_cord_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The termination box and fiber cable columns have no separator before id, quantity and
        // name. Renaming them to match the other product_usage groups would need a migration and
        // matching edits here and in createAllTables.
        _columnsOnuActivation.put("product_usage_termination_boxid", new TableInfo.Column("product_usage_termination_boxid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_termination_boxquantity", new TableInfo.Column("product_usage_termination_boxquantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_termination_boxname", new TableInfo.Column("product_usage_termination_boxname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_fiber_cableid", new TableInfo.Column("product_usage_fiber_cableid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_fiber_cablequantity", new TableInfo.Column("product_usage_fiber_cablequantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_fiber_cablename", new TableInfo.Column("product_usage_fiber_cablename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_onu_adapter_id", new TableInfo.Column("product_usage_onu_adapter_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_onu_adapter_quantity", new TableInfo.Column("product_usage_onu_adapter_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnuActivation.put("product_usage_onu_adapter_name", new TableInfo.Column("product_usage_onu_adapter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnuActivation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnuActivation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnuActivation = new TableInfo("onu_activation", _columnsOnuActivation, _foreignKeysOnuActivation, _indicesOnuActivation);
        final TableInfo _existingOnuActivation = TableInfo.read(_db, "onu_activation");
        if (! _infoOnuActivation.equals(_existingOnuActivation)) {
          return new RoomOpenHelper.ValidationResult(false, "onu_activation(com.telnenix.shared.data.vos.ONUActivationVO).\n"
                  + " Expected:\n" + _infoOnuActivation + "\n"
                  + " Found:\n" + _existingOnuActivation);
        }
        // Capacity 20 matches the repair column count. The product_usage_ entries below repeat the
        // onu_activation names one for one.
        final HashMap<String, TableInfo.Column> _columnsRepair = new HashMap<String, TableInfo.Column>(20);
        _columnsRepair.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("requestId", new TableInfo.Column("requestId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // remarks and images are nullable in repair. createdAt and requestId are required.
        _columnsRepair.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_onu_type_id", new TableInfo.Column("product_usage_onu_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_onu_type_quantity", new TableInfo.Column("product_usage_onu_type_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_onu_type_name", new TableInfo.Column("product_usage_onu_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_fiber_patch_cord_id", new TableInfo.Column("product_usage_fiber_patch_cord_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_fiber_patch_cord_quantity", new TableInfo.Column("product_usage_fiber_patch_cord_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_fiber_patch_cord_name", new TableInfo.Column("product_usage_fiber_patch_cord_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_termination_boxid", new TableInfo.Column("product_usage_termination_boxid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_termination_boxquantity", new TableInfo.Column("product_usage_termination_boxquantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_termination_boxname", new TableInfo.Column("product_usage_termination_boxname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_fiber_cableid", new TableInfo.Column("product_usage_fiber_cableid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_fiber_cablequantity", new TableInfo.Column("product_usage_fiber_cablequantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_fiber_cablename", new TableInfo.Column("product_usage_fiber_cablename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_onu_adapter_id", new TableInfo.Column("product_usage_onu_adapter_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_onu_adapter_quantity", new TableInfo.Column("product_usage_onu_adapter_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRepair.put("product_usage_onu_adapter_name", new TableInfo.Column("product_usage_onu_adapter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRepair = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRepair = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRepair = new TableInfo("repair", _columnsRepair, _foreignKeysRepair, _indicesRepair);
        final TableInfo _existingRepair = TableInfo.read(_db, "repair");
        if (! _infoRepair.equals(_existingRepair)) {
          return new RoomOpenHelper.ValidationResult(false, "repair(com.telnenix.shared.data.vos.RepairVO).\n"
                  + " Expected:\n" + _infoRepair + "\n"
                  + " Found:\n" + _existingRepair);
        }
        // Capacity 9 matches team_profile. Only id is part of the key.
        final HashMap<String, TableInfo.Column> _columnsTeamProfile = new HashMap<String, TableInfo.Column>(9);
        _columnsTeamProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamProfile.put("teamName", new TableInfo.Column("teamName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamProfile.put("leaderName", new TableInfo.Column("leaderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamProfile.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // manPower is a required integer. The four job counters that follow may be null.
        _columnsTeamProfile.put("manPower", new TableInfo.Column("manPower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamProfile.put("assignedJobs", new TableInfo.Column("assignedJobs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamProfile.put("remainingJobs", new TableInfo.Column("remainingJobs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamProfile.put("completedJobs", new TableInfo.Column("completedJobs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeamProfile.put("historyJobs", new TableInfo.Column("historyJobs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeamProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeamProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamProfile = new TableInfo("team_profile", _columnsTeamProfile, _foreignKeysTeamProfile, _indicesTeamProfile);
        final TableInfo _existingTeamProfile = TableInfo.read(_db, "team_profile");
        if (! _infoTeamProfile.equals(_existingTeamProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "team_profile(com.telnenix.shared.data.vos.TeamProfileVO).\n"
                  + " Expected:\n" + _infoTeamProfile + "\n"
                  + " Found:\n" + _existingTeamProfile);
        }
        // Capacity 8 matches the notification column count.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(8);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("requestId", new TableInfo.Column("requestId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isRead is required, so a notification row cannot be stored without a value for it.
        // requestId and requestType just above it may be null.
        _columnsNotification.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("requestType", new TableInfo.Column("requestType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "notification");
        if (! _infoNotification.equals(_existingNotification)) {
          // The class named in this message is a nested class. The name is only used for
          // diagnostics.
          return new RoomOpenHelper.ValidationResult(false, "notification(com.telnenix.shared.data.vos.BaseNotificationVO.NotificationVO).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Reached only after all nine tables have compared equal. The valid result lets
        // RoomOpenHelper go on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so nothing runs after migrations finish. In particular, no full-text triggers
      // are recreated here after onPreMigrate has dropped them.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "71530bd3fd99f0e0c82649f08164f237", "af2e013cc281a4073da6acafc377f6fe");
    // Passes the database name and the RoomOpenHelper callback to the open helper. A null name
    // gives an in-memory database, as the Android SQLite helpers define it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, and the framework-backed factory is used
    // when none was supplied. The helper does not open the file here. Opening happens on the first
    // database request, and that triggers the callback chain above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches the nine entity tables, so that queries observing them are refreshed after
  // writes. The empty maps mean there are no full-text shadow tables to redirect and no views to
  // expand into their underlying tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names have to match the table names in createAllTables exactly. A table left out of this
    // list would never signal changes to observers, even though its writes succeed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "orders","order_details","cabling","splicing","survey","onu_activation","repair","team_profile","notification");
  }

  // Deletes every row from the nine tables while leaving their definitions and room_master_table
  // in place. The method blocks and then compacts the file, so it has to run off the main thread.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries. No
    // statement runs in that case.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through the base class keeps the invalidation tracker's triggers
      // in sync before any delete runs. Beginning it directly on _db would skip that step.
      super.beginTransaction();
      // No foreign keys link the tables, so the order of these deletes does not affect whether
      // they succeed.
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `order_details`");
      _db.execSQL("DELETE FROM `cabling`");
      _db.execSQL("DELETE FROM `splicing`");
      _db.execSQL("DELETE FROM `survey`");
      _db.execSQL("DELETE FROM `onu_activation`");
      _db.execSQL("DELETE FROM `repair`");
      _db.execSQL("DELETE FROM `team_profile`");
      _db.execSQL("DELETE FROM `notification`");
      // Marked successful only after all nine deletes have succeeded. If any statement throws,
      // this line is skipped and endTransaction rolls every delete back, so the tables are never
      // left partly cleared.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not it succeeded. When this was the outermost transaction,
      // the base class also starts an invalidation refresh so that observers see the now empty
      // tables.
      super.endTransaction();
      // A FULL checkpoint copies pending write-ahead-log content into the main database file. The
      // returned cursor is closed at once, since only the side effect is wanted. This runs in the
      // finally block, so it happens even after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller was already inside an outer
      // transaction, the endTransaction above closed only the nested level, so this check stays
      // false and compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file, giving back to the file system the pages freed by the
        // deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // All nine accessors follow the same double-checked pattern. A volatile read without locking
  // serves every call after the first. Only the first callers take the lock, and they check again
  // inside it, so at most one OrderDao_Impl is ever built for this database.
  @Override
  public OrderDao orderDao() {
    // Fast path. Once the field is set, callers return here without ever locking.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      // All the accessors lock the same object, this database. So the first construction of one
      // DAO briefly blocks the first construction of another, but nothing else.
      synchronized(this) {
        // The second check is needed because another thread may have built and stored the DAO
        // while this thread was waiting for the lock. Without it, two instances could be created
        // and one would overwrite the other.
        if(_orderDao == null) {
          // The new DAO receives this database object, so it runs its queries through the open
          // helper and transactions managed here.
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // Same lazy pattern as orderDao, applied to the details table's DAO.
  @Override
  public OrderDetailsDao orderDetailsDao() {
    if (_orderDetailsDao != null) {
      return _orderDetailsDao;
    } else {
      synchronized(this) {
        if(_orderDetailsDao == null) {
          _orderDetailsDao = new OrderDetailsDao_Impl(this);
        }
        return _orderDetailsDao;
      }
    }
  }

  // Returns the cached CablingDBDao_Impl, building it under the shared lock the first time it is
  // requested.
  @Override
  public CablingDBDao cablingDBDao() {
    if (_cablingDBDao != null) {
      return _cablingDBDao;
    } else {
      synchronized(this) {
        if(_cablingDBDao == null) {
          _cablingDBDao = new CablingDBDao_Impl(this);
        }
        return _cablingDBDao;
      }
    }
  }

  // The splicing DAO gets its own instance and its own field, so caching it never returns the
  // cabling DAO, even though the two tables have the same shape.
  @Override
  public SplicingDBDao splicingDBDao() {
    if (_splicingDBDao != null) {
      return _splicingDBDao;
    } else {
      synchronized(this) {
        if(_splicingDBDao == null) {
          _splicingDBDao = new SplicingDBDao_Impl(this);
        }
        return _splicingDBDao;
      }
    }
  }

  // The first call builds SurveyDao_Impl with this database, and later calls reuse it.
  @Override
  public SurveyDao surveyDao() {
    if (_surveyDao != null) {
      return _surveyDao;
    } else {
      synchronized(this) {
        if(_surveyDao == null) {
          _surveyDao = new SurveyDao_Impl(this);
        }
        return _surveyDao;
      }
    }
  }

  // Lazily builds the activation DAO. The accessor name, the field name and the table name
  // onu_activation all differ, so searches should use the type name.
  @Override
  public ActivationDao activationDao() {
    if (_activationDao != null) {
      return _activationDao;
    } else {
      synchronized(this) {
        if(_activationDao == null) {
          _activationDao = new ActivationDao_Impl(this);
        }
        return _activationDao;
      }
    }
  }

  // Repair DAO accessor. It is created once and then shared by every caller of this database
  // instance.
  @Override
  public RepairDao repairDao() {
    if (_repairDao != null) {
      return _repairDao;
    } else {
      synchronized(this) {
        if(_repairDao == null) {
          _repairDao = new RepairDao_Impl(this);
        }
        return _repairDao;
      }
    }
  }

  // Team profile DAO accessor, following the same volatile check, lock and recheck sequence.
  @Override
  public TeamProfileDao teamProfileDao() {
    if (_teamProfileDao != null) {
      return _teamProfileDao;
    } else {
      synchronized(this) {
        if(_teamProfileDao == null) {
          _teamProfileDao = new TeamProfileDao_Impl(this);
        }
        return _teamProfileDao;
      }
    }
  }

  // The method is called notificationDao, but it returns TeamNotificationDao and fills
  // _teamNotificationDao. Callers have to use this method name, because it overrides the abstract
  // declaration in LSPTeamDatabase.
  @Override
  public TeamNotificationDao notificationDao() {
    if (_teamNotificationDao != null) {
      return _teamNotificationDao;
    } else {
      synchronized(this) {
        if(_teamNotificationDao == null) {
          _teamNotificationDao = new TeamNotificationDao_Impl(this);
        }
        return _teamNotificationDao;
      }
    }
  }
}
