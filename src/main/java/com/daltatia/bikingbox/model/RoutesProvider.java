/*
 * Exposes the routes table of the RouteDatabase singleton as a content provider that can only be
 * queried; insert, delete and update each throw UnsupportedOperationException. onCreate does no
 * work, so the database is first reached on the first query.
 */
package com.daltatia.bikingbox.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.daltatia.apptours.model.RouteDatabase;

/**
 * Read-only access to the stored routes (the routes table) for RouteUtils.
 */
public class RoutesProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The URI is not examined, so any URI reaches the routes table. Projection, selection,
        // arguments and sort order pass straight to SQLiteDatabase.query with no grouping or
        // having clause.
        return RouteDatabase.getInstance(getContext()).getReadableDatabase()
                .query("routes", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The routes are read-only here");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The routes are read-only here");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The routes are read-only here");
    }
}
