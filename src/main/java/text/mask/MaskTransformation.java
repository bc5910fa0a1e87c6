/*
 * Turns a text view's content into a sequence that keeps the original length but shows the mask's
 * first character at every position, extending the platform password transformation.
 */
package text.mask;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformation extends PasswordTransformationMethod {
    /**
     * This is read on every charAt, so it must be non-empty whenever masked text is shown, or
     * charAt(0) throws. Changing it also changes sequences that have already been created.
     */
    public String mask;

    public MaskTransformation(String mask) {
        this.mask = mask;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    public class MaskedSequence implements CharSequence {
        private CharSequence source;

        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        // Every position shows the first character of the mask
        @Override
        public char charAt(int index) {
            return mask.charAt(0);
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Sub-sequences wrap the source slice, so they stay masked and keep the slice's
            // length.
            return new MaskedSequence(source.subSequence(start, end));
        }
    }
}
