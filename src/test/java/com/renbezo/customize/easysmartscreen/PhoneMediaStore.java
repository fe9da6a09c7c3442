/*
 * Serves picture and video rows to the app through the ContentProvider interface, backed by an
 * in-memory SQLite table. install builds the provider under the media authority, copies each given
 * file into DCIM/Camera and passes the copy to add, which takes the type from the file's extension
 * and the size or MP4 length from its content before inserting one row. Both query overloads end
 * in select, which uses rows to turn the URI into the table plus a WHERE on media_type and _id;
 * getType and openFile read one column through that same path. Insert, delete and update throw, so
 * rows only come from install.
 */
package com.renbezo.customize.easysmartscreen;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Locale;

/**
 * A stand-in for the phone's media store (Android's MediaStore provider, authority "media"): the
 * user's pictures and videos, copied into the phone's DCIM/Camera folder, are rows of an SQLite
 * table "files" with the MediaStore columns read from the files (type, size, dates, a picture's
 * size, a video's length from its MP4 header). It answers queries on content://media/external/file,
 * .../images/media and .../video/media (and one item, by id) with the caller's projection,
 * selection, order, limit and offset, gives an item's type, and opens an item's file.
 */
public class PhoneMediaStore extends ContentProvider {

    /**
     * The same numbers MediaStore.Files.FileColumns uses for pictures and videos, so a selection
     * the app builds from those constants matches these rows.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int MEDIA_TYPE_VIDEO = 3;
    /** The media store's own query argument for an SQL "LIMIT" clause. */
    private static final String QUERY_ARG_SQL_LIMIT = "android:query-arg-sql-limit";

    /**
     * Made in onCreate with a null path, so the table is in memory; each install builds a new
     * provider and therefore starts from an empty table.
     */
    private SQLiteDatabase db;

    /**
     * Registers the media store with the phone and puts the user's files in it.
     */
    public static void install(List<File> files) throws IOException {
        // create(authority) runs onCreate and registers this instance for the media authority, so
        // the table exists before add runs and the app's resolver calls reach this store.
        PhoneMediaStore store = Robolectric.buildContentProvider(PhoneMediaStore.class).create(MediaStore.AUTHORITY).get();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        folder.mkdirs();
        for (File file : files) {
            File copy = new File(folder, file.getName());
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            store.add(copy);
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // The column names are MediaStore's, so projections and sort orders written with its
        // constants work unchanged; _id as INTEGER PRIMARY KEY lets SQLite number rows 1, 2, 3 in
        // insert order.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " media_type INTEGER, _size INTEGER, width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER,"
                + " bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER)");
        return true;
    }

    private void add(File file) throws IOException {
        String name = file.getName();
        // The type comes from the text after the last dot, lower-cased: "IMG_1.JPG" gives "jpg"
        // and "image/jpeg". With no dot, lastIndexOf is -1 and the whole name is looked up.
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        if (mime == null || !(mime.startsWith("image/") || mime.startsWith("video/"))) {
            throw new IllegalArgumentException(file + " is neither a picture nor a video");
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("_display_name", name);
        row.put("mime_type", mime);
        row.put("_size", file.length());
        row.put("orientation", 0);
        // The lower-cased folder path's hash: all files in one folder share a bucket, and every
        // installed file sits in DCIM/Camera, so they all share one.
        row.put("bucket_id", file.getParent().toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        // lastModified is in ms while MediaStore date columns hold seconds: 5,999 ms becomes 5.
        row.put("date_added", file.lastModified() / 1000);
        row.put("date_modified", file.lastModified() / 1000);
        if (mime.startsWith("image/")) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Only the header is read, filling outWidth and outHeight without decoding pixels.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            row.put("media_type", MEDIA_TYPE_IMAGE);
            row.put("width", bounds.outWidth);
            row.put("height", bounds.outHeight);
        } else {
            // Videos leave width and height null; pictures leave duration null.
            row.put("media_type", MEDIA_TYPE_VIDEO);
            row.put("duration", mp4Duration(file));
        }
        db.insert("files", null, row);
    }

    /**
     * A video's length in ms from its MP4 movie header (box "mvhd": time scale and duration).
     */
    private static long mp4Duration(File file) throws IOException {
        // At most the first 4 MiB (1 << 22 = 4,194,304 bytes) is read; a movie header lying beyond
        // that is not found and the length comes out as 0.
        byte[] data = new byte[(int) Math.min(file.length(), 1 << 22)];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.readFully(data);
        }
        // The search starts at 4 because a box's type follows its 4-byte size.
        for (int i = 4; i + 32 < data.length; i++) {
            if (data[i] == 'm' && data[i + 1] == 'v' && data[i + 2] == 'h' && data[i + 3] == 'd') {
                // The byte after the type is the version: 1 means 64-bit creation and modification
                // times (16 bytes) and a 64-bit duration, otherwise 32-bit ones (8 bytes); the
                // extra 8 skips the type and the version-and-flags word.
                boolean wide = data[i + 4] == 1;
                int at = i + 8 + (wide ? 16 : 8);
                long scale = readInt(data, at, 4);
                long duration = readInt(data, at + 4, wide ? 8 : 4);
                // A time scale of 600 with a duration of 3,000 gives 3000 * 1000 / 600 = 5000 ms;
                // a scale of 0 gives 0 rather than dividing by zero.
                return scale == 0 ? 0 : duration * 1000 / scale;
            }
        }
        return 0;
    }

    private static long readInt(byte[] data, int at, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            // Big-endian: bytes 00 00 02 58 give 600. The & 0xff keeps a byte above 127 from
            // sign-extending into the higher bits.
            value = (value << 8) | (data[at + i] & 0xff);
        }
        return value;
    }

    /**
     * The rows a URI names, as a query builder: all files, the pictures or the videos, or one by
     * its id; null for other URIs.
     */
    private static SQLiteQueryBuilder rows(Uri uri) {
        List<String> path = uri.getPathSegments();
        int size = path.size();
        boolean one = size > 0 && path.get(size - 1).matches("\\d+");
        // Drops the first segment (the volume) and any id, so the example above gives
        // "images/media"; an empty path gives "" and then null.
        String kind = String.join("/", path.subList(Math.min(1, size), one ? size - 1 : size));
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        if (kind.equals("images/media")) {
            builder.appendWhere("media_type=" + MEDIA_TYPE_IMAGE);
        } else if (kind.equals("video/media")) {
            builder.appendWhere("media_type=" + MEDIA_TYPE_VIDEO);
        } else if (!kind.equals("file")) {
            return null;
        }
        if (one) {
            // The file kind has no WHERE yet, so it needs no AND: .../video/media/7 becomes
            // media_type=3 AND _id=7. Digits too large for a long make parseLong throw.
            builder.appendWhere((kind.equals("file") ? "" : " AND ") + "_id=" + Long.parseLong(path.get(size - 1)));
        }
        return builder;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        // A null bundle reads as one with no arguments.
        Bundle args = queryArgs != null ? queryArgs : Bundle.EMPTY;
        String limit = args.getString(QUERY_ARG_SQL_LIMIT);
        if (limit == null && args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            // The store's own SQL limit wins; otherwise limit 20 with offset 40 becomes the clause
            // text "20 offset 40", and a missing offset counts as 0.
            limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT) + " offset " + args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        }
        return select(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The older overload carries no limit.
        return select(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    private Cursor select(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String limit) {
        SQLiteQueryBuilder builder = rows(uri);
        // A URI that rows does not know gives a null cursor, not an exception.
        return builder == null ? null : builder.query(db, projection, selection, selectionArgs, null, null, sortOrder, limit);
    }

    @Override
    public String getType(Uri uri) {
        // Goes through the public query, so the same URI rules apply; for a whole collection it
        // returns the type of the first row the query yields.
        try (Cursor cursor = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = select(uri, new String[]{"_data"}, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("no media at " + uri);
            }
            // The row's _data path is the DCIM copy; parseMode turns "r", "rw" and the like into
            // open flags.
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the app only reads the media store");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app only reads the media store");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app only reads the media store");
    }
}
