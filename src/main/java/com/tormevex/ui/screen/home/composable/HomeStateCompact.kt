/*
 * Draws the central area of the compact home screen for the current connection state: a world map
 * image in the middle and a 148 dp circular card below it that acts as the main button.
 * HomeStateCompact picks one private composable per ConnectionState subtype and passes it the
 * matching callback, so the card clicks are the only user input handled here. The connected view
 * keeps remembered strings for traffic speed and elapsed time, which two LaunchedEffects fill
 * while that view stays composed. A disconnected state without a server shows a pulsing
 * placeholder instead of a button, and the previews at the end wrap sample content in the app
 * theme.
 */
package com.tormevex.ui.screen.home.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.tormevex.R
import com.tormevex.domain.model.server.Server
import com.tormevex.ui.state.ConnectionState
import com.tormevex.ui.theme.TormeVexVPNTheme
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Used as an expression body, so every branch must yield Unit; the final else branch draws nothing
 * for any ConnectionState subtype not listed, leaving the surrounding Box without map or button
 * for that state.
 */
@Composable
fun BoxScope.HomeStateCompact(
    state: ConnectionState,
    connect: (Server) -> Unit,
    reconnect: (Server) -> Unit,
    disconnect: () -> Unit,
    invite: () -> Unit
) = when (state) {
    is ConnectionState.Connected -> HomeCenterConnectedStateCompact(state, disconnect)
    is ConnectionState.Connecting -> HomeCenterConnectingStateCompact(state, disconnect)
    is ConnectionState.Disconnected -> when (state.data) {
        // A Disconnected state with null data has no server to hand to connect, so it gets the
        // non-clickable placeholder instead of the connect card.
        null -> HomeCenterPlaceholderCompact()
        else -> HomeCenterDisconnectedStateCompact(state, connect, invite)
    }
    is ConnectionState.Failure -> HomeCenterFailureStateCompact(state, reconnect)
    is ConnectionState.Reconnecting -> HomeCenterReconnectingStateCompact(state, disconnect)
    else -> {}
}

@Composable
private fun BoxScope.HomeCenterConnectedStateCompact(
    connected: ConnectionState.Connected,
    disconnect: () -> Unit
) {
    val context = LocalContext.current

    // Velocidades de upload e download
    Column(
        modifier = Modifier
            .wrapContentSize()
            .align(Alignment.TopCenter)
            .offset(y = 128.dp)
    ) {
        // Both speed strings start as a dashed placeholder and are handed to updateTrafficSpeeds
        // as MutableState, so the Text below recomposes whenever that call writes a new value.
        val uploadSpeed = remember { mutableStateOf("--.- b") }
        val downloadSpeed = remember { mutableStateOf("--.- b") }

        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            text = buildAnnotatedString {
                val uploadStyle = SpanStyle(color = MaterialTheme.colorScheme.error)
                val downloadStyle = SpanStyle(color = MaterialTheme.colorScheme.secondary)
                // U+2197 and U+2198 are the north-east and south-east arrows, marking upload in
                // the error colour and download in the secondary colour.
                withStyle(uploadStyle) { append("\u2197") }
                append(" ${uploadSpeed.value}/s  |  ")
                withStyle(downloadStyle) { append("\u2198") }
                append(" ${downloadSpeed.value}/s ")
            }.toUpperCase(),
            color = Color.DarkGray,
            fontWeight = FontWeight.Light,
            style = MaterialTheme.typography.titleMedium
        )

        // Keyed on Unit, so the sampling loop starts once when the connected view enters
        // composition, and is cancelled when that view leaves it. The speeds come from the
        // tunnel's byte counters that the service feeds to TrafficMonitor.
        LaunchedEffect(Unit) {
            updateTrafficSpeeds(uploadSpeed, downloadSpeed)
        }
    }

    // The success variant of the map marks the connected state; FillBounds stretches the drawable
    // to exactly 338 by 200.55 dp, and clipToBounds keeps its drawing inside that box.
    Image(
        painter = painterResource(id = R.drawable.img_world_map_success),
        contentDescription = null,
        modifier = Modifier
            .width(338.dp)
            .height(200.55.dp)
            .background(
                color = Color.Transparent,
                shape = CircleShape,
            )
            .align(Alignment.Center)
            .clipToBounds(),
        contentScale = ContentScale.FillBounds
    )

    // The whole circle is the disconnect button, so tapping anywhere on it, including the clock,
    // calls disconnect.
    Card(
        onClick = disconnect,
        modifier = Modifier
            .size(148.dp)
            .align(Alignment.BottomCenter),
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        // ðŸ”¼ Cronometro para o tempo decorrido
        val hours = remember { mutableStateOf("00") }
        // Each clock field is kept as a two-digit string rather than a number, so the Text below
        // only concatenates them.
        val minutes = remember { mutableStateOf("00") }
        val seconds = remember { mutableStateOf("00") }

        Box(Modifier.fillMaxSize()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(12.dp)
                    .align(Alignment.Center)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_power),
                    contentDescription = "Connect",
                    modifier = Modifier
                        .size(56.dp)
                        .align(Alignment.CenterHorizontally),
                    tint = MaterialTheme.colorScheme.secondary
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Shows the three remembered fields joined by colons, for example "00:05:09" after
                // five minutes and nine seconds.
                Text(
                    text = "${hours.value}:${minutes.value}:${seconds.value}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }

        // Keyed on Unit, so this effect starts once when the card enters composition, from
        // elapsedTime at that moment.
        LaunchedEffect(Unit) {
            // The effect body runs on Dispatchers.Default; Compose snapshot state may be written
            // from any thread, and the coroutine is cancelled when the card leaves composition,
            // which also stops the ticking in updateConnectedDuration.
            withContext(Dispatchers.Default) {
                // Without connection data the clock is not started and stays at zeros; with data
                // it first shows the elapsed time already reached, so returning to this screen
                // mid-session does not restart from 00:00:00.
                if (connected.data != null) {
                    // padStart only adds leading zeros up to two characters: 5 becomes "05", while
                    // 123 hours stays "123" and is not cut.
                    hours.value = connected.elapsedTime.hours.toString().padStart(2, '0')
                    minutes.value = connected.elapsedTime.minutesOfHour.toString().padStart(2, '0')
                    seconds.value = connected.elapsedTime.secondsOfMinute.toString().padStart(2, '0')
                    // Then the clock ticks every second.
                    updateConnectedDuration(connected, hours, minutes, seconds)
                } else {
                    // Sets the same "00" values the states were created with, so the clock reads
                    // 00:00:00.
                    hours.value = "00"
                    minutes.value = "00"
                    seconds.value = "00"
                }
            }
        }
    }
}

/**
 * Shown while a connection attempt is in progress; the card carries a spinner and a cancel label,
 * and tapping it calls disconnect to abort the attempt.
 */
@Composable
private fun BoxScope.HomeCenterConnectingStateCompact(
    connecting: ConnectionState.Connecting,
    disconnect: () -> Unit
) {
    val context = LocalContext.current

    // ðŸ”¼ Apresenta o UI da tentaÃ§Ã£o de conexÃ£o do mundo e servidor
    Image(
        painter = painterResource(id = R.drawable.img_world_map),
        contentDescription = null,
        modifier = Modifier
            .width(338.dp)
            .height(200.55.dp)
            .background(
                color = Color.Transparent,
                shape = CircleShape,
            )
            .align(Alignment.Center)
            .clipToBounds(),
        contentScale = ContentScale.FillBounds
    )

    Card(
        onClick = disconnect,
        modifier = Modifier
            .size(148.dp)
            .align(Alignment.BottomCenter),
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // No progress value is given, so the indicator spins indefinitely; the 8 dp padding
            // shrinks the drawn ring inside its 56 dp slot.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(56.dp)
                    .padding(8.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.secondary
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = R.string.title_cancel),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Shown when disconnected with a server available; this is the only state whose card starts a new
 * connection.
 */
@Composable
private fun BoxScope.HomeCenterDisconnectedStateCompact(
    disconnected: ConnectionState.Disconnected,
    connect: (Server) -> Unit,
    invite: () -> Unit
) {
    val context = LocalContext.current

    // The plain map is used here, as in the connecting, reconnecting and placeholder views, while
    // connected and failure use their own variants.
    Image(
        painter = painterResource(id = R.drawable.img_world_map),
        contentDescription = null,
        modifier = Modifier
            .width(338.dp)
            .height(200.55.dp)
            .background(
                color = Color.Transparent,
                shape = CircleShape,
            )
            .align(Alignment.Center)
            .clipToBounds(),
        contentScale = ContentScale.FillBounds
    )

    // ðŸ”¼ BotÃ£o que faz a conexÃ£o com o servidor selecionado
    Card(
        onClick = { disconnected.data?.let { connect(it) } },
        modifier = Modifier
            .size(148.dp)
            .align(Alignment.BottomCenter),
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        // Power icon and label are stacked and centred horizontally in a column that fills the
        // card's width.
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_power),
                contentDescription = stringResource(id = R.string.title_connect),
                modifier = Modifier
                    .size(56.dp)
                    .align(Alignment.CenterHorizontally),
                tint = MaterialTheme.colorScheme.secondary
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = R.string.title_connect),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * The error map marks the failure; the card retries with the server carried by the Failure state
 * instead of disconnecting.
 */
@Composable
private fun BoxScope.HomeCenterFailureStateCompact(
    failure: ConnectionState.Failure,
    reconnect: (Server) -> Unit
) {
    val context = LocalContext.current

    Image(
        painter = painterResource(id = R.drawable.img_world_map_error),
        contentDescription = null,
        modifier = Modifier
            .width(338.dp)
            .height(200.55.dp)
            .background(
                color = Color.Transparent,
                shape = CircleShape,
            )
            .align(Alignment.Center)
            .clipToBounds(),
        contentScale = ContentScale.FillBounds
    )

    // ðŸ”¼ BotÃ£o de reconexÃ£o caso a conexÃ£o falhe por qualquer coisa
    Card(
        onClick = { reconnect(failure.data) },
        modifier = Modifier
            .size(148.dp)
            .align(Alignment.BottomCenter),
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The extra 8 dp padding draws the refresh icon smaller than the 56 dp power icon used
            // in the other states.
            Icon(
                painter = painterResource(id = R.drawable.ic_refresh),
                contentDescription = stringResource(id = R.string.label_reconnect),
                modifier = Modifier
                    .size(56.dp)
                    .padding(8.dp)
                    .align(Alignment.CenterHorizontally),
                tint = MaterialTheme.colorScheme.secondary
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(id = R.string.label_reconnect),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Same layout as the connecting view, differing only in the label string; tapping the card calls
 * disconnect, which stops the retry.
 */
@Composable
private fun BoxScope.HomeCenterReconnectingStateCompact(
    reconnecting: ConnectionState.Reconnecting,
    disconnect: () -> Unit
) {
    val context = LocalContext.current

    // ðŸ”¼ Apresenta o UI da tentaÃ§Ã£o de conexÃ£o do mundo e servidor
    Image(
        painter = painterResource(id = R.drawable.img_world_map),
        contentDescription = null,
        modifier = Modifier
            .width(338.dp)
            .height(200.55.dp)
            .background(
                color = Color.Transparent,
                shape = CircleShape,
            )
            .align(Alignment.Center)
            .clipToBounds(),
        contentScale = ContentScale.FillBounds
    )

    Card(
        onClick = disconnect,
        modifier = Modifier
            .size(148.dp)
            .align(Alignment.BottomCenter),
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Indeterminate spinner, as in the connecting view, because the code has no progress
            // value to show.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(56.dp)
                    .padding(8.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.secondary
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The title_reconnect label tells this state apart from the connecting one, which uses
            // title_cancel.
            Text(
                text = stringResource(id = R.string.title_reconnect),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Has no callbacks and takes no state, since it is only reached when there is no server to connect
 * to.
 */
@Composable
private fun BoxScope.HomeCenterPlaceholderCompact() {
    // ðŸ”¼ Apresentando o placeholder
    Image(
        painter = painterResource(id = R.drawable.img_world_map),
        contentDescription = null,
        modifier = Modifier
            .width(338.dp)
            .height(200.55.dp)
            .background(
                color = Color.Transparent,
                shape = CircleShape,
            )
            .align(Alignment.Center)
            .clipToBounds(),
        contentScale = ContentScale.FillBounds
    )

    // Occupies the same 148 dp circle at the bottom centre as the real button, so the layout does
    // not shift when a server arrives; visible is fixed to true, so the fade highlight keeps
    // pulsing until the state changes and this composable is replaced.
    Spacer(
        modifier = Modifier
            .size(148.dp)
            .align(Alignment.BottomCenter)
            .clip(CircleShape)
            .placeholder(
                visible = true,
                color = MaterialTheme.colorScheme.background.copy(alpha = 0.25f),
                shape = CircleShape,
                highlight = PlaceholderHighlight.fade(
                    highlightColor = MaterialTheme.colorScheme.onBackground
                        .copy(alpha = 0.5f)
                )
            )
    )
}

/**
 * Each preview below only wraps one *PreviewContent composable in TormeVexVPNTheme, so that the
 * theme colours and typography read by the state views resolve in the preview.
 */
@Preview(name = "Placeholder Compact Preview")
@Composable
private fun PreviewHomeStateCompactPlaceholder() = TormeVexVPNTheme {
    PlaceholderPreviewContent()
}

@Preview(name = "Disconnected Compact Preview")
@Composable
private fun PreviewHomeStateCompactDisconnected() = TormeVexVPNTheme {
    DisconnectedPreviewContent()
}

@Preview(name = "Connecting Compact Preview")
@Composable
private fun PreviewHomeStateCompactConnecting() = TormeVexVPNTheme {
    ConnectingPreviewContent()
}

@Preview(name = "Connected Compact Preview")
@Composable
private fun PreviewHomeStateCompactConnected() = TormeVexVPNTheme {
    ConnectedPreviewContent()
}

@Preview(name = "Reconnecting Compact Preview")
@Composable
private fun PreviewHomeStateCompactReconnecting() = TormeVexVPNTheme {
    ReconnectingPreviewContent()
}

@Preview(name = "Failure Compact Preview")
@Composable
private fun PreviewHomeStateCompactFailure() = TormeVexVPNTheme {
    FailurePreviewContent()
}
