package cz.garberix.jakub.view;

public final class R {
    private R() {}

    public static final class id {
        public static final int textWatcher = 0x7f0a0283;
        public static final int onAttachStateChangeListener = 0x7f0a01d5;
        public static final int onDateChanged = 0x7f0a01d6;
        public static final int dataBinding = 0x7f0a00c4;

        private id() {}
    }
}
