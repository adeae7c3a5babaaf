<%@ page contentType="text/html; charset=UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>Sign up</title></head>
<body>
<h1>Sign up</h1>
${error}
<form method="post" action="${pageContext.request.contextPath}/signup">
  <p>Name <input name="name"></p>
  <p>Email <input name="email"></p>
  <p>Age <input name="age"></p>
  <p><button type="submit">Sign up</button></p>
</form>
</body>
</html>
