package com.example.carson_ho.webview_demo;

/**
 * The second edition of MainActivity: its reward videos send their messages through
 * mainActivityWebkit.
 */
public class MainActivityWebkit extends MainActivity {

    public MainActivityWebkit() {
        banben = true;
    }
}
