/*
 * Supplies the concrete SmartDatabase: five DAO implementations, an open helper with schema
 * callbacks, and the fixed collections the base type asks for. Each DAO getter creates its
 * implementation on first use and then returns that cached instance, locking on this same object.
 * D7138N builds an oIyb3_2 whose callbacks run statement batches through db.UEuI and, in B9pAPLS,
 * compare five expected table descriptions against what L6ynh.D7138N_2.n0rJX0 reads from the
 * database. The open callback jTyP5 stores the database in the inherited n0rJX0 field, calls
 * JQPlIC, then notifies every entry of the inherited callback list B9pAPLS. LE, jTyP5, B9pAPLS and
 * SqWg return freshly built maps, sets, lists or objects on every call, with a single
 * SmartDatabaseAutoMigration in the migration list.
 */
package com.ixvelio.blood.pressure.health.database;

import android.content.Context;

import dao.MeasureDao;
import dao.NoteDao;
import dao.PressureDao;
import dao.ProfileDao;
import dao.ReminderDao;

import daoimpl.MeasureDao_Impl;
import daoimpl.NoteDao_Impl;
import daoimpl.PressureDao_Impl;
import daoimpl.ProfileDao_Impl;
import daoimpl.ReminderDao_Impl;
import daoimpl.SmartDatabaseAutoMigration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.strings.StringDecoder;

import z1izH.B9pAPLS_2;
import z1izH.IDF6u_2;
import z1izH.eV_2;
import z1izH.oIyb3_2;

public final class SmartDatabase_Impl extends SmartDatabase
{
    /**
     * Copied into a local named version in the Nnsn, cAjLW and jTyP5 callbacks below; the value is
     * 0.
     */
    public static final int VERSION = 0;
    /**
     * Each of these five fields starts null and is assigned at most once, inside synchronized
     * (this); volatile lets the unlocked null check in its getter see a fully constructed instance
     * that another thread published.
     */
    public volatile PressureDao_Impl _pressureDao;
    public volatile ReminderDao_Impl _reminderDao;
    public volatile NoteDao_Impl _noteDao;
    public volatile MeasureDao_Impl _measureDao;
    public volatile ProfileDao_Impl _profileDao;

    // Each DAO is created lazily with double-checked locking.
    @Override
    public final PressureDao pressureDao()
    {
        // Fast path: once the field is set, callers return without taking the lock.
        if (_pressureDao != null)
        {
            return _pressureDao;
        }
        synchronized (this)
        {
            // Checked again under the lock because another thread may have created the DAO while
            // this one waited; without this check a second instance could replace the first and
            // callers could hold different objects.
            if (_pressureDao == null)
            {
                _pressureDao = new PressureDao_Impl(this);
            }
            return _pressureDao;
        }
    }

    /**
     * Builds the callback object and helper first and only then checks the context, so a null
     * context fails after oIyb3_2 has been constructed; the final result comes from the factory
     * held in configuration.n0rJX0.
     */
    @Override
    public final vDE.Nnsn_2 D7138N(B9pAPLS_2 configuration)
    {
        oIyb3_2 openHelper = new oIyb3_2(configuration, new oIyb3_2.n0rJX0_2(2) {

            // Checks five tables in a fixed order. For each one it fills a column map, builds an
            // expected L6ynh.D7138N_2 with that map and empty foreign-key and index sets, and
            // reads the found description from db. It returns a failed cAjLW_2 at the first
            // mismatch, so later tables go unchecked; only when all five match does it return true
            // with a null message.
            @Override
            public final oIyb3_2.cAjLW_2 B9pAPLS(yGdmjZ.n0rJX0_2 db)
            {
                // Initial capacity matches the column count of this table: 8 entries, column1 to
                // column8; the later maps use 7, 6, 6 and 16 in the same way.
                HashMap columns1 = new HashMap<>(8);
                L6ynh.D7138N_2.n0rJX0_2 column1 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns1.put(StringDecoder.decode(""), column1);
                L6ynh.D7138N_2.n0rJX0_2 column2 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns1.put(StringDecoder.decode(""), column2);
                L6ynh.D7138N_2.n0rJX0_2 column3 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns1.put(StringDecoder.decode(""), column3);
                L6ynh.D7138N_2.n0rJX0_2 column4 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns1.put(StringDecoder.decode(""), column4);
                L6ynh.D7138N_2.n0rJX0_2 column5 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns1.put(StringDecoder.decode(""), column5);
                L6ynh.D7138N_2.n0rJX0_2 column6 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns1.put(StringDecoder.decode(""), column6);
                L6ynh.D7138N_2.n0rJX0_2 column7 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns1.put(StringDecoder.decode(""), column7);
                // The first constructor argument is 1 for exactly one column in each table
                // (column8, column14, column21, column27, column43) and 0 for every other column.
                L6ynh.D7138N_2.n0rJX0_2 column8 = new L6ynh.D7138N_2.n0rJX0_2(1, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns1.put(StringDecoder.decode(""), column8);
                HashSet foreignKeys1 = new HashSet<>(0);
                HashSet indices1 = new HashSet<>(0);
                L6ynh.D7138N_2 expected1 = new L6ynh.D7138N_2(StringDecoder.decode(""), columns1, foreignKeys1, indices1);
                // found1 is whatever n0rJX0 reads from db for this table name; it is never checked
                // for null here, only passed to equals.
                L6ynh.D7138N_2 found1 = L6ynh.D7138N_2.n0rJX0(db, StringDecoder.decode(""));
                // The comparison is made on the expected side, so equality is decided by
                // expected1.equals.
                if (!expected1.equals(found1))
                {
                    // The message joins two decoded strings with expected1 and found1 through
                    // string concatenation, so both descriptions appear in it through their
                    // toString.
                    return new oIyb3_2.cAjLW_2(false,
                            StringDecoder.decode("")
                            + expected1 + StringDecoder.decode("") + found1);
                }
                // Second table: seven columns, column9 to column15.
                HashMap columns2 = new HashMap<>(7);
                L6ynh.D7138N_2.n0rJX0_2 column9 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns2.put(StringDecoder.decode(""), column9);
                L6ynh.D7138N_2.n0rJX0_2 column10 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns2.put(StringDecoder.decode(""), column10);
                L6ynh.D7138N_2.n0rJX0_2 column11 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns2.put(StringDecoder.decode(""), column11);
                L6ynh.D7138N_2.n0rJX0_2 column12 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns2.put(StringDecoder.decode(""), column12);
                // column13 and column26 are the only columns whose fourth argument is a decoded
                // string instead of null.
                L6ynh.D7138N_2.n0rJX0_2 column13 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), true, 1);
                columns2.put(StringDecoder.decode(""), column13);
                L6ynh.D7138N_2.n0rJX0_2 column14 = new L6ynh.D7138N_2.n0rJX0_2(1, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns2.put(StringDecoder.decode(""), column14);
                L6ynh.D7138N_2.n0rJX0_2 column15 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns2.put(StringDecoder.decode(""), column15);
                HashSet foreignKeys2 = new HashSet<>(0);
                HashSet indices2 = new HashSet<>(0);
                L6ynh.D7138N_2 expected2 = new L6ynh.D7138N_2(StringDecoder.decode(""), columns2, foreignKeys2, indices2);
                L6ynh.D7138N_2 found2 = L6ynh.D7138N_2.n0rJX0(db, StringDecoder.decode(""));
                if (!expected2.equals(found2))
                {
                    return new oIyb3_2.cAjLW_2(false,
                            StringDecoder.decode("")
                            + expected2 + StringDecoder.decode("") + found2);
                }
                // Third table: six columns, column16 to column21, all with 0 first except
                // column21.
                HashMap columns3 = new HashMap<>(6);
                L6ynh.D7138N_2.n0rJX0_2 column16 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns3.put(StringDecoder.decode(""), column16);
                L6ynh.D7138N_2.n0rJX0_2 column17 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns3.put(StringDecoder.decode(""), column17);
                L6ynh.D7138N_2.n0rJX0_2 column18 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns3.put(StringDecoder.decode(""), column18);
                L6ynh.D7138N_2.n0rJX0_2 column19 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns3.put(StringDecoder.decode(""), column19);
                L6ynh.D7138N_2.n0rJX0_2 column20 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns3.put(StringDecoder.decode(""), column20);
                L6ynh.D7138N_2.n0rJX0_2 column21 = new L6ynh.D7138N_2.n0rJX0_2(1, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns3.put(StringDecoder.decode(""), column21);
                HashSet foreignKeys3 = new HashSet<>(0);
                HashSet indices3 = new HashSet<>(0);
                L6ynh.D7138N_2 expected3 = new L6ynh.D7138N_2(StringDecoder.decode(""), columns3, foreignKeys3, indices3);
                L6ynh.D7138N_2 found3 = L6ynh.D7138N_2.n0rJX0(db, StringDecoder.decode(""));
                if (!expected3.equals(found3))
                {
                    return new oIyb3_2.cAjLW_2(false,
                            StringDecoder.decode("")
                            + expected3 + StringDecoder.decode("") + found3);
                }
                // Fourth table: six columns, column22 to column27, with the same argument pattern
                // as the second table minus one column.
                HashMap columns4 = new HashMap<>(6);
                L6ynh.D7138N_2.n0rJX0_2 column22 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns4.put(StringDecoder.decode(""), column22);
                L6ynh.D7138N_2.n0rJX0_2 column23 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns4.put(StringDecoder.decode(""), column23);
                L6ynh.D7138N_2.n0rJX0_2 column24 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns4.put(StringDecoder.decode(""), column24);
                L6ynh.D7138N_2.n0rJX0_2 column25 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns4.put(StringDecoder.decode(""), column25);
                L6ynh.D7138N_2.n0rJX0_2 column26 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), true, 1);
                columns4.put(StringDecoder.decode(""), column26);
                L6ynh.D7138N_2.n0rJX0_2 column27 = new L6ynh.D7138N_2.n0rJX0_2(1, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns4.put(StringDecoder.decode(""), column27);
                HashSet foreignKeys4 = new HashSet<>(0);
                HashSet indices4 = new HashSet<>(0);
                L6ynh.D7138N_2 expected4 = new L6ynh.D7138N_2(StringDecoder.decode(""), columns4, foreignKeys4, indices4);
                L6ynh.D7138N_2 found4 = L6ynh.D7138N_2.n0rJX0(db, StringDecoder.decode(""));
                if (!expected4.equals(found4))
                {
                    return new oIyb3_2.cAjLW_2(false,
                            StringDecoder.decode("")
                            + expected4 + StringDecoder.decode("") + found4);
                }
                // Fifth table: sixteen columns, column28 to column43, matching the initial
                // capacity of 16.
                HashMap columns5 = new HashMap<>(16);
                L6ynh.D7138N_2.n0rJX0_2 column28 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column28);
                L6ynh.D7138N_2.n0rJX0_2 column29 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column29);
                L6ynh.D7138N_2.n0rJX0_2 column30 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column30);
                L6ynh.D7138N_2.n0rJX0_2 column31 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column31);
                L6ynh.D7138N_2.n0rJX0_2 column32 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column32);
                L6ynh.D7138N_2.n0rJX0_2 column33 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column33);
                L6ynh.D7138N_2.n0rJX0_2 column34 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column34);
                L6ynh.D7138N_2.n0rJX0_2 column35 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column35);
                L6ynh.D7138N_2.n0rJX0_2 column36 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column36);
                L6ynh.D7138N_2.n0rJX0_2 column37 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column37);
                // column38 is the only column in all five tables whose fifth argument is false.
                L6ynh.D7138N_2.n0rJX0_2 column38 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, false, 1);
                columns5.put(StringDecoder.decode(""), column38);
                L6ynh.D7138N_2.n0rJX0_2 column39 = new L6ynh.D7138N_2.n0rJX0_2(0,
                        StringDecoder.decode(""), StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column39);
                L6ynh.D7138N_2.n0rJX0_2 column40 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column40);
                L6ynh.D7138N_2.n0rJX0_2 column41 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column41);
                L6ynh.D7138N_2.n0rJX0_2 column42 = new L6ynh.D7138N_2.n0rJX0_2(0, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column42);
                L6ynh.D7138N_2.n0rJX0_2 column43 = new L6ynh.D7138N_2.n0rJX0_2(1, StringDecoder.decode(""),
                        StringDecoder.decode(""), null, true, 1);
                columns5.put(StringDecoder.decode(""), column43);
                HashSet foreignKeys5 = new HashSet<>(0);
                HashSet indices5 = new HashSet<>(0);
                L6ynh.D7138N_2 expected5 = new L6ynh.D7138N_2(StringDecoder.decode(""), columns5, foreignKeys5, indices5);
                L6ynh.D7138N_2 found5 = L6ynh.D7138N_2.n0rJX0(db, StringDecoder.decode(""));
                if (!expected5.equals(found5))
                {
                    return new oIyb3_2.cAjLW_2(false,
                            StringDecoder.decode("")
                            + expected5 + StringDecoder.decode("") + found5);
                }
                // Reached only after all five expected descriptions equal the found ones.
                return new oIyb3_2.cAjLW_2(true, null);
            }

            // Touches each registered callback only through getClass; no callback method runs
            // here, unlike in jTyP5.
            @Override
            public final void Nnsn()
            {
                eV_2 database = SmartDatabase_Impl.this;
                int version = SmartDatabase_Impl.VERSION;
                List<eV_2.cAjLW_2> callbacks = database.B9pAPLS;
                // The inherited callback list may be null, in which case the loop is skipped
                // entirely.
                if (callbacks != null)
                {
                    // The size is read once before the loop, and each pass reads the list again
                    // through SmartDatabase_Impl.this.B9pAPLS, which is the same field as
                    // database.B9pAPLS because database is this instance.
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++)
                    {
                        SmartDatabase_Impl.this.B9pAPLS.get(index).getClass();
                    }
                }
            }

            // Runs five statements on db in order and only afterwards walks the callback list, in
            // the same getClass-only way as Nnsn.
            @Override
            public final void cAjLW(yGdmjZ.n0rJX0_2 db)
            {
                db.UEuI(StringDecoder.decode(""));
                db.UEuI(StringDecoder.decode(""));
                db.UEuI(StringDecoder.decode(""));
                db.UEuI(StringDecoder.decode(""));
                db.UEuI(StringDecoder.decode(""));
                eV_2 database = SmartDatabase_Impl.this;
                int version = SmartDatabase_Impl.VERSION;
                List<eV_2.cAjLW_2> callbacks = database.B9pAPLS;
                if (callbacks != null)
                {
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++)
                    {
                        SmartDatabase_Impl.this.B9pAPLS.get(index).getClass();
                    }
                }
            }

            // Keeps the opened database and passes it to every registered callback.
            @Override
            public final void jTyP5(yGdmjZ.n0rJX0_2 db)
            {
                eV_2 database = SmartDatabase_Impl.this;
                int version = SmartDatabase_Impl.VERSION;
                // The database is stored in the inherited field before JQPlIC and the callbacks
                // run, so anything they do that reads n0rJX0 already sees this db.
                database.n0rJX0 = db;
                SmartDatabase_Impl.this.JQPlIC(db);
                List<eV_2.cAjLW_2> callbacks = SmartDatabase_Impl.this.B9pAPLS;
                if (callbacks != null)
                {
                    int size = callbacks.size();
                    for (int index = 0; index < size; index++)
                    {
                        // Unlike Nnsn and cAjLW, this loop calls n0rJX0(db) on each callback, in
                        // list order.
                        SmartDatabase_Impl.this.B9pAPLS.get(index).n0rJX0(db);
                    }
                }
            }

            // Runs seven statements on db in the order written; nothing else happens in this
            // callback.
            @Override
            public final void n0rJX0(yGdmjZ.n0rJX0_2 db)
            {
                db.UEuI(StringDecoder.decode(""));
                db.UEuI(StringDecoder.decode(""));
                db.UEuI(StringDecoder.decode(""));
                db.UEuI(StringDecoder.decode(""));
                db.UEuI(StringDecoder.decode(""));
                db.UEuI(StringDecoder.decode(""));
                db.UEuI(StringDecoder.decode(""));
            }

            @Override
            public final void D7138N()
            {
            }

            // Passes db straight to L6ynh.Nnsn_2.n0rJX0 with no other work.
            @Override
            public final void SqWg(yGdmjZ.n0rJX0_2 db)
            {
                L6ynh.Nnsn_2.n0rJX0(db);
            }
        }, StringDecoder.decode(""),
                StringDecoder.decode(""));
        // Both values come from the configuration passed to D7138N; only the context is checked,
        // and the name, null or not, is handed on unchanged.
        Context context = configuration.cAjLW;
        String name = configuration.Nnsn;
        if (context == null)
        {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Wraps context, name and the open helper together; the final argument is always false
        // here.
        vDE.Nnsn_2.cAjLW_2 helperConfiguration = new vDE.Nnsn_2.cAjLW_2(context, name, openHelper, false);
        return configuration.n0rJX0.n0rJX0(helperConfiguration);
    }

    @Override
    public final ReminderDao reminderDao()
    {
        if (_reminderDao != null)
        {
            return _reminderDao;
        }
        synchronized (this)
        {
            if (_reminderDao == null)
            {
                _reminderDao = new ReminderDao_Impl(this);
            }
            return _reminderDao;
        }
    }

    @Override
    public final NoteDao noteDao()
    {
        if (_noteDao != null)
        {
            return _noteDao;
        }
        synchronized (this)
        {
            if (_noteDao == null)
            {
                _noteDao = new NoteDao_Impl(this);
            }
            return _noteDao;
        }
    }

    /**
     * Returns a new HashMap on each call that maps each of the five DAO interfaces to the shared
     * immutable empty list from Collections.emptyList; being a HashMap, its iteration order need
     * not follow the put order.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> LE()
    {
        HashMap map = new HashMap<>();
        map.put(ProfileDao.class, Collections.emptyList());
        map.put(ReminderDao.class, Collections.emptyList());
        map.put(NoteDao.class, Collections.emptyList());
        map.put(PressureDao.class, Collections.emptyList());
        map.put(MeasureDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final MeasureDao measureDao()
    {
        if (_measureDao != null)
        {
            return _measureDao;
        }
        synchronized (this)
        {
            if (_measureDao == null)
            {
                _measureDao = new MeasureDao_Impl(this);
            }
            return _measureDao;
        }
    }

    /**
     * Builds a new IDF6u_2 on each call from this database, two empty maps and five decoded
     * strings.
     */
    @Override
    public final IDF6u_2 jTyP5()
    {
        HashMap shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new IDF6u_2(this, shadowTables, viewTables, StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public final ProfileDao profileDao()
    {
        if (_profileDao != null)
        {
            return _profileDao;
        }
        synchronized (this)
        {
            if (_profileDao == null)
            {
                _profileDao = new ProfileDao_Impl(this);
            }
            return _profileDao;
        }
    }

    /**
     * Returns a new, empty, mutable HashSet on each call, so callers that add to it do not affect
     * later calls.
     */
    @Override
    public final Set<Class<? extends lwaj8kl.n0rJX0_2>> B9pAPLS()
    {
        return new HashSet<>();
    }

    /**
     * Returns a fixed-size list from Arrays.asList that holds one newly created
     * SmartDatabaseAutoMigration per call; set works on it but add and remove throw
     * UnsupportedOperationException.
     */
    @Override
    public final List SqWg()
    {
        return Arrays.asList(new lwaj8kl.cAjLW_2[] {
            new SmartDatabaseAutoMigration()
        });
    }
}
