package com.valroro.util;

/**
 * 全局常量
 */
public class GlobalVariables {

    /** SpUtil key of the cropped head picture's file path. */
    public static final String USER_ICON_FILE_PATH = "user_icon_file_path";
}
