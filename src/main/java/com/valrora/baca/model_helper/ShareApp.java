/*
 * ShareAppRegistry stores these constant names, so renaming one loses its saved place.
 */
package com.valrora.baca.model_helper;

/**
 * The outside apps a news item can be shared to, in their default order in the share sheet.
 */
public enum ShareApp {
    Whatsapp,
    Bbm,
    Line,
    Facebook,
    Messenger,
    Path
}
