/*
 * Subclasses FileProvider with no added behavior, giving the library its own provider class.
 */
package com.download.library;

import androidx.core.content.FileProvider;

public class DownloadFileProvider extends FileProvider {

}
