package com.romainpiel.titanic.library;

import anywheresoftware.b4a.BA;

public class R {
    public static final class drawable {
        public static int wave = BA.applicationContext.getResources().getIdentifier("wave","drawable",BA.packageName);
    }
}
