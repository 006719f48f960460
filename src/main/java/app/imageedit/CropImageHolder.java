/*
 * Static slots shared across screens; both stay null until assigned.
 */
package app.imageedit;

import java.io.File;

/**
 * The saved crops of the man's and the woman's photo, kept for the eraser.
 */
public class CropImageHolder
{
    public static File manFile;
    public static File womanFile;
}
