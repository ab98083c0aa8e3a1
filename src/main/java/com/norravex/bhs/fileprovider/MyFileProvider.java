/*
 * Empty subclass of androidx FileProvider that adds no behavior of its own.
 */
package com.norravex.bhs.fileprovider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
