package hik.business.fp.cexamphone.questionbank.index;

/**
 * Implemented by IndexComponent; IndexFragment calls it from setupComponent.
 */
public interface IndexFragmentInjector {
    void inject(IndexFragment fragment);
}
