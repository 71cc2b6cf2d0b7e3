/*
 * Forwards registration unchanged; a null uuid passes through into RegisterRequest as it is.
 */
package com.tormevex.domain.usecase.impl

import com.tormevex.data.repository.ClientRepository
import com.tormevex.domain.usecase.ClientUseCase
import javax.inject.Inject

class ClientUseCaseImpl @Inject constructor(
    private val clientRepository: ClientRepository
) : ClientUseCase {

    override suspend fun register(uuid: String?) = clientRepository.register(uuid)
}
