package com.alibaba.fastjson.parser.deserializer;

import android.os.LocaleList;

import java.util.Locale;

/** An outlined platform call that R8 placed under this name (not fastjson's): a LocaleList of the given locales. */
public final class d_2 {
    public static LocaleList g(Locale[] locales) {
        return new LocaleList(locales);
    }
}
