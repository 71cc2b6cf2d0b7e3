/*
 * Empty implementation, injected into the application as its AnalyticsUseCase.
 */
package com.tormevex.domain.usecase.impl

import com.tormevex.domain.usecase.AnalyticsUseCase
import javax.inject.Inject

class AnalyticsUseCaseImpl @Inject constructor() : AnalyticsUseCase
