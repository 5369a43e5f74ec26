package com.norsatec.sshmaker;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
