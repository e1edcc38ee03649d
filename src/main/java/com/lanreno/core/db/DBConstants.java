/*
 * Holds the user info table's name and its column names as string constants.
 */
package com.lanreno.core.db;

public class DBConstants {
    /**
     * 用户信息表
     */
    public class T_USER_INFO {
        public static final String T_NAME = "t_user_info";
        public static final String COLUMN_CREATE_TIME = "createTime";

        /**
         * The init and update column lists both hold only the creation-time column.
         */
        public static final String T_COLUMNS_INIT = COLUMN_CREATE_TIME;
        public static final String T_COLUMNS_UPDATE = COLUMN_CREATE_TIME;
    }
}
