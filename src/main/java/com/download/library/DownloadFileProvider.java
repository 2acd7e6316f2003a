package com.download.library;

import d.e.e.b;

public class DownloadFileProvider extends b {

}
