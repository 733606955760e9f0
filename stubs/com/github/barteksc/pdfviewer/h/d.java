package com.github.barteksc.pdfviewer.h;

/** Stand-in for the PDF viewer library's page-change listener (see PDFView). */
public interface d {
    /** The shown page changed: page is zero-based. */
    void k(int page, int pageCount);
}
