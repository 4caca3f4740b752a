package notification;

/**
 * The notification list screen's view contract; its simple name tags the notification-list call in
 * ApiClient's call registry.
 */
public interface NotificationView {
}
