<%@ page contentType="text/html; charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Almost there</title></head>
<body>
<h1>Almost there</h1>
<p>You are signed up; a parent or guardian must confirm it by email.</p>
</body>
</html>
