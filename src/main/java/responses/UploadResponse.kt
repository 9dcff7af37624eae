package responses

/** The location service's answer to an upload of GPS points or a geofence event; only its status is read. */
class UploadResponse
