package app.checklist

/**
 * The error message part of the checklist's ui document (UiDto.errorMessage). Callers read only
 * whether it is there, so it holds no fields of its own.
 */
class ErrorMessageDto
