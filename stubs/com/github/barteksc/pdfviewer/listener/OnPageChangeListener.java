package com.github.barteksc.pdfviewer.listener;

/** Stand-in for the PDF viewer library's page-change listener (see PDFView). */
public interface OnPageChangeListener {
    /** The shown page changed: page is zero-based. */
    void onPageChanged(int page, int pageCount);
}
