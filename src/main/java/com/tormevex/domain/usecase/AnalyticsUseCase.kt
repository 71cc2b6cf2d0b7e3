/*
 * Declares no members; the component injects AnalyticsUseCaseImpl for it.
 */
package com.tormevex.domain.usecase

interface AnalyticsUseCase
