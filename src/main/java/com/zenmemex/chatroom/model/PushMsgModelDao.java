/*
 * Maps PushMsgModel objects to rows of the PUSH_MSG_MODEL SQLite table for greenDAO, keyed by the
 * msgid string rather than by a rowid. One column order is shared by four places that must stay
 * aligned: the Properties ordinals, the CREATE TABLE column list, the 1-based parameter indexes in
 * both bindValues overloads (ordinal + 1) and the cursor reads in readEntity (offset + ordinal).
 * Writes carry entity getters into statement parameters, and reads carry cursor columns back
 * through either the full constructor or the setters.
 */
package com.zenmemex.chatroom.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PUSH_MSG_MODEL".
 */
public class PushMsgModelDao extends AbstractDao<PushMsgModel, String> {

    /**
     * createTable and dropTable spell this name out literally instead of using the constant, so a
     * rename must touch all three.
     */
    public static final String TABLENAME = "PUSH_MSG_MODEL";

    /**
     * Properties of entity PushMsgModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark msgid as the primary key. Each ordinal equals the
         * column's position, so title at ordinal 4 is bound at index 5 and read at offset + 4.
         */
        public final static Property Msgid = new Property(0, String.class, "msgid", true, "MSGID");
        public final static Property Push_type = new Property(1, int.class, "push_type", false, "PUSH_TYPE");
        public final static Property Push_event = new Property(2, int.class, "push_event", false, "PUSH_EVENT");
        public final static Property Msg_type = new Property(3, int.class, "msg_type", false, "MSG_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Img = new Property(6, String.class, "img", false, "IMG");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property Extra = new Property(8, String.class, "extra", false, "EXTRA");
        /**
         * Datetime has the highest ordinal, 9. A new column would take ordinal 10, need bind index
         * 11, and need matching edits in createTable and both readEntity methods.
         */
        public final static Property Datetime = new Property(9, String.class, "datetime", false, "DATETIME");
    }


    /**
     * Builds a DAO from a config alone, with no owning session.
     */
    public PushMsgModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * The form DaoSession uses, passing its cloned config and itself.
     */
    public PushMsgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing. With false, SQLite reports an error because the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The int columns are NOT NULL, matching the primitive int fields, which cannot be null.
        // The text columns accept NULL, and MSGID rejects it.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_MSG_MODEL\" (" + //
                "\"MSGID\" TEXT PRIMARY KEY NOT NULL ," + // 0: msgid
                "\"PUSH_TYPE\" INTEGER NOT NULL ," + // 1: push_type
                "\"PUSH_EVENT\" INTEGER NOT NULL ," + // 2: push_event
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 3: msg_type
                "\"TITLE\" TEXT," + // 4: title
                "\"CONTENT\" TEXT," + // 5: content
                "\"IMG\" TEXT," + // 6: img
                "\"URL\" TEXT," + // 7: url
                "\"EXTRA\" TEXT," + // 8: extra
                "\"DATETIME\" TEXT);"); // 9: datetime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_MSG_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushMsgModel entity) {
        // Resetting every parameter to NULL first means a null field skipped below is stored as
        // NULL, not left over from a previous binding on the same statement.
        stmt.clearBindings();

        String msgid = entity.getMsgid();
        // A null msgid stays unbound, so an insert violates MSGID's NOT NULL constraint.
        if (msgid != null) {
            stmt.bindString(1, msgid);
        }
        // Ints go through bindLong, and parameter indexes are 1-based: push_type, ordinal 1, binds
        // at 2.
        stmt.bindLong(2, entity.getPush_type());
        stmt.bindLong(3, entity.getPush_event());
        stmt.bindLong(4, entity.getMsg_type());

        String title = entity.getTitle();
        // Optional text fields bind only when non-null; otherwise the NULL from clearBindings
        // stays in place.
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }

        String datetime = entity.getDatetime();
        if (datetime != null) {
            // Datetime, ordinal 9, is the tenth and last parameter.
            stmt.bindString(10, datetime);
        }
    }

    /**
     * This overload takes Android's SQLiteStatement but has the same body as the DatabaseStatement
     * one; a column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushMsgModel entity) {
        stmt.clearBindings();

        String msgid = entity.getMsgid();
        if (msgid != null) {
            stmt.bindString(1, msgid);
        }
        stmt.bindLong(2, entity.getPush_type());
        stmt.bindLong(3, entity.getPush_event());
        stmt.bindLong(4, entity.getMsg_type());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }

        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(9, extra);
        }

        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(10, datetime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the first entity column. The offset lets the entity start past other
        // columns in a wider cursor, so with offset 2 the key comes from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PushMsgModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from ten consecutive columns starting at offset. For example, with
        // offset 3, msgid comes from column 3 and datetime from column 12. Text columns become
        // null when SQL NULL, and int columns are read directly because the schema forbids NULL
        // there.
        PushMsgModel entity = new PushMsgModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // msgid
                cursor.getInt(offset + 1), // push_type
                cursor.getInt(offset + 2), // push_event
                cursor.getInt(offset + 3), // msg_type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // img
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // extra
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // datetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PushMsgModel entity, int offset) {
        // Overwrites an existing instance in place with the same column mapping as the
        // constructing overload.
        entity.setMsgid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPush_type(cursor.getInt(offset + 1));
        entity.setPush_event(cursor.getInt(offset + 2));
        entity.setMsg_type(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExtra(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDatetime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final String updateKeyAfterInsert(PushMsgModel entity, long rowId) {
        // The key is the caller-supplied msgid, so the SQLite rowId is ignored and the entity is
        // left unchanged.
        return entity.getMsgid();
    }

    @Override
    public String getKey(PushMsgModel entity) {
        // A null entity yields a null key here rather than an exception.
        if (entity != null) {
            return entity.getMsgid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushMsgModel entity) {
        // The entity must be non-null here. A key counts as present only when msgid is non-null.
        return entity.getMsgid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling greenDAO that instances of this entity can be changed in place.
        return true;
    }

}
