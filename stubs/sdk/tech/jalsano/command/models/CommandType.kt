// Stand-in for the Jalsano SDK's command kinds, written from the app's calls.
package tech.jalsano.command.models

enum class CommandType { SET_USER_ID, SET_USER_PROPERTIES, TRACK_EVENT }
