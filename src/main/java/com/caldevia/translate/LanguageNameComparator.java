/*
 * Orders XuanzLanguageBean objects by name with the supplied Collator, so sorting follows the
 * collator's locale rules instead of raw character codes.
 */
package com.caldevia.translate;

import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;

import java.text.Collator;
import java.util.Comparator;

/**
 * Language name comparator.
 */

public final class LanguageNameComparator implements Comparator {

    public final Collator collator;

    public LanguageNameComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be XuanzLanguageBean, or the cast throws ClassCastException.
        return collator.compare(((XuanzLanguageBean) first).getName(),
                ((XuanzLanguageBean) second).getName());
    }
}
