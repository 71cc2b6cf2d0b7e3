package com.tormevex.domain.usecase

import com.tormevex.domain.model.client.Client

interface ClientUseCase {
    // The client's login is the uuid that identifies this install.
    suspend fun register(uuid: String?): Client
}
