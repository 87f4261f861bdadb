package hik.business.fp.cexamphone.questionbank.index;

/**
 * Implemented by IndexComponent; IndexFragment calls it from injectComponent.
 */
public interface IndexFragmentInjector {
    void inject(IndexFragment fragment);
}
