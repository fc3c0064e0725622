/*
 * Supplies a PreReviewModel. ResultModule.toBasicService converts the PreReviewModelImpl returned
 * by the provider's get(), and the instance methods only forward the stored module and provider to
 * the static path.
 */
package com.melsarix.social.project.love.module;

import com.melsarix.social.project.love.api.PreReviewModel;
import com.melsarix.social.project.love.api.PreReviewModelImpl;

public final class ProjectFactory implements dagger.internal.Factory<PreReviewModel> {
    private ResultModule module;
    private javax.inject.Provider<PreReviewModelImpl> provider;

    @Override
    public PreReviewModel get() {
        return create();
    }

    public PreReviewModel create() {
        return createFromProvider(this.module, this.provider);
    }

    public static PreReviewModel createFromProvider(ResultModule module, javax.inject.Provider<PreReviewModelImpl> provider) {
        return provideValue(module, provider.get());
    }

    public static PreReviewModel provideValue(ResultModule module, PreReviewModelImpl modelImpl) {
        // The result of toBasicService passes through Preconditions.checkNotNull with a null-return
        // message before it is returned.
        return dagger.internal.Preconditions.checkNotNull(module.toBasicService(modelImpl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
