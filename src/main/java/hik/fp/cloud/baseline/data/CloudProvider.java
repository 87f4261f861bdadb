/*
 * Empty subclass of androidx FileProvider, giving this module its own provider class with
 * unchanged behaviour.
 */
package hik.fp.cloud.baseline.data;

import androidx.core.content.FileProvider;

public class CloudProvider extends FileProvider {
}
