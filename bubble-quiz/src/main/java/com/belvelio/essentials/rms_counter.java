package com.belvelio.essentials;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps text values across restarts: each key is a RecordStore of that name holding one record.
 */
public class rms_counter {

    public static void Set(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte data[] = value.getBytes();
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(store.enumerateRecords(null, null, false).nextRecordId(), data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The value stored under key, or null when none is.
     */
    public static String Get(String key) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            String value = null;
            if (store.getNumRecords() > 0) {
                value = new String(store.getRecord(store.enumerateRecords(null, null, false).nextRecordId()));
            }
            store.closeRecordStore();
            return value;
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
