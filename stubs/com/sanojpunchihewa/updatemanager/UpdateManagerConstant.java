// Stand-in for the in-app update library: the update modes.
package com.sanojpunchihewa.updatemanager;

public final class UpdateManagerConstant {
    public static final int IMMEDIATE = 1;
}
