/*
 * Subclass of the androidx FileProvider that adds no behavior of its own.
 */
package hik.business.fp.ccrphone.main.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
